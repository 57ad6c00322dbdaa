package app.parser;

import java.io.IOException;

/**
 * Character source of the token manager: the whole input string, read one char at a time, with
 * the 1-based line and column of every char.
 */
public class CharStream {
    /** Index of the first char of the current token, or -1 while a token is being started. */
    public int tokenBegin = -1;
    /** Index of the char read last; -1 before the first read. */
    public int bufpos = -1;
    /**
     * Line and column of each char, one entry more than the input holds: the last entry is the
     * position just past the end, which the end token reports.
     */
    public final int[] bufline;
    public final int[] bufcolumn;

    private final String input;

    /** A line starts after '\n', after '\r' and after "\r\n"; a tab is one column. */
    public CharStream(String input) {
        this.input = input;
        int length = input.length();
        bufline = new int[length + 1];
        bufcolumn = new int[length + 1];
        int line = 1;
        int column = 1;
        for (int i = 0; i <= length; i++) {
            bufline[i] = line;
            bufcolumn[i] = column;
            char c = i < length ? input.charAt(i) : 0;
            if (c == '\n' || (c == '\r' && (i + 1 >= length || input.charAt(i + 1) != '\n'))) {
                line++;
                column = 1;
            } else {
                column++;
            }
        }
    }

    /**
     * Returns the next char. At the end of input it throws and leaves bufpos on the last char; if
     * no token has begun, tokenBegin (and on empty input also bufpos) points at the end entry.
     */
    public char readChar() throws IOException {
        int length = input.length();
        if (bufpos + 1 >= length) {
            if (tokenBegin == -1) {
                tokenBegin = length;
            }
            if (bufpos < 0) {
                bufpos = length;
            }
            throw new IOException("end of input");
        }
        bufpos++;
        return input.charAt(bufpos);
    }

    /** Steps back so that the last amount chars are read again. */
    public void backup(int amount) {
        bufpos -= amount;
    }

    /** The chars from tokenBegin through bufpos, or "" when that range is empty. */
    public String getImage() {
        int end = Math.min(bufpos + 1, input.length());
        if (tokenBegin < 0 || end <= tokenBegin) {
            return "";
        }
        return input.substring(tokenBegin, end);
    }
}
