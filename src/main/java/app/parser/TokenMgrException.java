package app.parser;

/** Thrown by the token manager when no token matches the input. */
public class TokenMgrException extends RuntimeException {

    public TokenMgrException(String message) {
        super(message);
    }

    /**
     * Writes backspace, tab, line feed, form feed, carriage return, both quotes and the backslash
     * as escapes, and any other character below 0x20 or above 0x7e as a backslash-u escape.
     */
    public static String escape(String str) {
        StringBuilder out = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            switch (ch) {
                case '\b':
                    out.append("\\b");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '"':
                    out.append("\\\"");
                    break;
                case '\'':
                    out.append("\\'");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                default:
                    if (ch < 0x20 || ch > 0x7e) {
                        String hex = "0000" + Integer.toString(ch, 16);
                        out.append("\\u").append(hex.substring(hex.length() - 4));
                    } else {
                        out.append(ch);
                    }
                    break;
            }
        }
        return out.toString();
    }
}
