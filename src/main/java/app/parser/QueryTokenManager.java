/*
 * Splits the characters of a CharStream into Token objects, one per getNextToken call, by finding
 * the longest match at the current position and, when two token kinds end at the same character,
 * keeping the one with the smaller kind number. getNextToken skips the characters in its skip mask
 * and dispatches on the first remaining character, either to the small helpers finishState,
 * branchOnChar and matchEscape or directly to the table-driven automaton in matchState. matchState
 * keeps its live states in the two halves of stateSet and uses stateSetStamp and stateGeneration
 * to avoid adding a state twice for one character. The helpers pass the current character, the
 * best kind and its position through the shared fields curChar, matchedKind and matchedPos, so
 * calls on one instance must not overlap. makeToken turns the final match into a Token, and input
 * that matches nothing ends in a TokenMgrException whose message gives the line and column.
 */
package app.parser;

import java.io.IOException;

import base.Token;

import util.RentCalculator;

/**
 * Token manager over a single CharStream; all scanning state lives in instance fields and is
 * overwritten by each getNextToken call, so a Token holds the only lasting copy of a match.
 */
public final class QueryTokenManager implements TokenManager {
    /**
     * Each bitMaskN array holds four 64-bit words covering the 256 character codes that share one
     * high byte: word index (c & 255) >> 6 and bit c & 63. Each array is only read together with a
     * fixed high byte, either inside inCharClassA to inCharClassD or in the non-ASCII branch of
     * matchState, which checks hiByte itself before indexing.
     */
    public static final long[] bitMask0 = {0x0L, 0x0L, 0x0L, 0x800000L};
    public static final long[] bitMask1 = {0x2000000L, 0x0L, 0x0L, 0x0L};
    public static final long[] bitMask2 = {0x200L, 0x0L, 0x0L, 0x0L};
    public static final long[] bitMask3 = {0x0L, 0x0L, 0x0L, 0x80000000000000L};
    public static final long[] bitMask4 = {0x0L, 0x100000000L, 0x0L, 0x0L};
    public static final long[] bitMask5 = {0x0L, 0x1000000000L, 0x0L, 0x10000000L};
    public static final long[] bitMask6 = {0x0L, 0x2000000000L, 0x0L, 0x20000000L};
    public static final long[] bitMask7 = {0x10000000000L, 0x0L, 0x0L, 0x0L};
    public static final long[] bitMask8 = {0x8000000000L, 0x0L, 0x0L, 0x0L};
    public static final long[] bitMask9 = {0x1c000000L, 0x0L, 0x0L, 0x0L};
    public static final long[] bitMask10 = {0x0L, 0x0L, 0x0L, 0x40000L};
    public static final long[] bitMask11 = {0x0L, 0x0L, 0x0L, 0x10000L};
    public static final long[] bitMask12 = {0x0L, 0x0L, 0x0L, 0x8000L};
    public static final long[] bitMask13 = {0x0L, 0x0L, 0x0L, 0x2000L};
    public static final long[] bitMask14 = {0x0L, 0x0L, 0x1000000000000000L, 0x0L};
    public static final long[] bitMask15 = {0x0L, 0x0L, 0x0L, 0x100000L};
    public static final long[] bitMask16 = {0x0L, 0x0L, 0x2000000000000000L, 0x0L};
    public static final long[] bitMask17 = {0x0L, 0x0L, 0x800000000000000L, 0x0L};
    /**
     * Unlike most masks here, bitMask18 has bits in more than one word. It is reached only through
     * inCharClassB for high byte 3, where it decides kind 124.
     */
    public static final long[] bitMask18 = {0x0L, 0x0L, 0xfffe03fbfffe0000L, 0x3ffL};
    public static final long[] bitMask19 = {0x9000800000000080L, 0x80L, 0x0L, 0x0L};
    public static final long[] bitMask20 = {0x800000280c4L, 0x0L, 0x0L, 0x0L};
    public static final long[] bitMask21 = {0x4L, 0x0L, 0x0L, 0x0L};
    public static final long[] bitMask22 = {0x0L, 0x0L, 0x100000000000L, 0x0L};

    /**
     * Every read, backup, image and buffer position comes from this stream. getNextToken, the
     * helpers and makeToken all assume the stream's bufpos, bufline and bufcolumn reflect the
     * reads made for the token in progress.
     */
    public final CharStream inputStream;
    /**
     * Last character read, kept as an int so it compares directly with the numeric codes in
     * matchState. Every helper that reads overwrites it, and the lexical error message in
     * getNextToken reports its final value.
     */
    public int curChar;
    /**
     * Best token kind found so far for the current token, or Integer.MAX_VALUE when nothing has
     * matched yet. makeToken indexes tokenImages with it, so it must lie in 0 to 131 when a token
     * is built.
     */
    public int matchedKind;
    /**
     * Zero-based index, within the current token, of the last character of the best match.
     * getNextToken compares it with the number of characters read to decide how many to push back.
     * It is -1 only for the end-of-input token.
     */
    public int matchedPos;

    /**
     * Only stores the stream; nothing is read until the first getNextToken call.
     */
    public QueryTokenManager(CharStream charStream) {
        this.inputStream = charStream;
    }

    /**
     * Membership test for a character class spread over several high bytes: hi is c >> 8, lo is
     * the word index (c & 255) >> 6 and bits is 1L << (c & 63). For example, code 8800 gives hi
     * 34, lo 1 and bits 1L << 32. lo must be 0 to 3, and any hi not listed returns false without
     * touching a table.
     */
    public static final boolean inCharClassA(int hi, int lo, long bits) {
        switch (hi) {
            case 0:
                return (bitMask0[lo] & bits) != 0;
            case 34:
                return (bitMask1[lo] & bits) != 0;
            case 42:
                return (bitMask2[lo] & bits) != 0;
            default:
                return false;
        }
    }

    /**
     * Same test as inCharClassA for the class matchState uses for kind 124, with separate tables
     * for high bytes 3, 33 and 34.
     */
    public static final boolean inCharClassB(int hi, int lo, long bits) {
        switch (hi) {
            case 3:
                return (bitMask18[lo] & bits) != 0;
            case 33:
                return (bitMask19[lo] & bits) != 0;
            case 34:
                return (bitMask20[lo] & bits) != 0;
            default:
                return false;
        }
    }

    /**
     * Single-table class test, true only for characters with high byte 34 whose bit is set in
     * bitMask7. It decides kinds 108 and 119.
     */
    public static final boolean inCharClassC(int hi, int lo, long bits) {
        switch (hi) {
            case 34:
                return (bitMask7[lo] & bits) != 0;
            default:
                return false;
        }
    }

    /**
     * Single-table class test, true only for characters with high byte 34 whose bit is set in
     * bitMask8. It decides kinds 109 and 117.
     */
    public static final boolean inCharClassD(int hi, int lo, long bits) {
        switch (hi) {
            case 34:
                return (bitMask8[lo] & bits) != 0;
            default:
                return false;
        }
    }

    /**
     * Flat list of automaton state numbers. addStateRange and addStateRangeChecked take inclusive
     * index ranges into it, so one call can start several paths at once. For example, indices 10
     * to 14 yield states 247, 248, 250, 252 and 254, and indices 118 to 119 yield 64 and 67.
     * Inserting or removing an entry shifts every range that matchState uses after it.
     */
    public static final int[] nextStateTable = {
        272, 0, 273, 2, 274, 275, 276, 277, 268, 270, 247, 248, 250, 252, 254, 56, 57, 58, 59, 61, 59, 62, 57, 51, 50, 256, 258, 260,
        261, 263, 265, 72, 73, 74, 75, 76, 77, 79, 81, 66, 69, 83, 86, 89, 92, 95, 98, 101, 104, 107, 219, 220, 221, 222, 223, 224,
        225, 226, 227, 228, 229, 230, 231, 232, 233, 234, 235, 236, 237, 238, 239, 240, 241, 242, 243, 244, 245, 83, 86, 89, 92, 95,
        98, 101, 104, 107, 113, 117, 121, 125, 129, 133, 137, 141, 145, 149, 153, 157, 161, 165, 169, 173, 177, 181, 185, 189, 193,
        197, 201, 205, 209, 213, 217, 3, 4, 50, 51, 52, 64, 67,
    };
    /**
     * Double buffer of 558 slots, two halves of 279. While matchState reads the states for one
     * character from one half, it writes the states for the next character into the other half.
     * The halves swap roles after each character.
     */
    public final int[] stateSet = new int[558];
    /**
     * Fixed image for each token kind, indexed by kind, so its length of 132 bounds the kinds to 0
     * to 131. A null entry means makeToken copies the matched input text instead. For example,
     * index 89 is "(" and index 131 is null. Entry 0 is the image of the end-of-input token.
     */
    public static final String[] tokenImages = {"", null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, "(", ")", ",", ";", "+", "-", null, null, "^", "^^", "#", "!", "%", null, null, "<", null,
        ">", null, null, null, null, null, "@~", null, null, null, null, null, null, null, null, null, null, null,
        null, null, "[%]", "[%%]", "[", "]", null, null,
    };
    // Token kinds that are returned to the caller; all others are skipped
    public static final long[] validKindsMask = {0xffff000000000001L, 0xffffffffffffffffL, 0xfL};
    /**
     * Per-state marker, indexed by state numbers 0 to 278. A slot equal to stateGeneration means
     * addState has already queued that state for the current character. Direct writes into
     * stateSet elsewhere in matchState do not look at or update these stamps.
     */
    public final int[] stateSetStamp = new int[279];
    /**
     * Index of the next free slot in the half of stateSet being filled for the next character.
     */
    public int stateCount;
    /**
     * Round counter, bumped once per character in matchState. Comparing it with a stamp replaces
     * clearing stateSetStamp on every character. It starts at 0 while the stamps start at 0, and
     * the first increment makes them differ.
     */
    public int stateGeneration;

    /**
     * Restarts the stamp scheme before stateGeneration can reach Integer.MAX_VALUE. The generation
     * becomes MIN_VALUE + 1 and every stamp becomes MIN_VALUE, so no state counts as already added
     * and the counter has the whole int range to climb again.
     */
    public final void resetStateSet() {
        this.stateGeneration = Integer.MIN_VALUE + 1;
        // Counts i down from 279 and clears index i - 1 on each pass, so slots 278 down to 0 are
        // written and the loop returns once i reaches 0.
        int i = 279;
        while (true) {
            int next = i - 1;
            if (i > 0) {
                this.stateSetStamp[next] = Integer.MIN_VALUE;
                i = next;
            } else {
                return;
            }
        }
    }

    /**
     * Produces the next token to return. It reads one character (end of input gives kind 0), skips
     * characters in the skip mask, and chooses a matcher from the first character. It then pushes
     * back any characters read past the best match and returns a token whose kind is set in
     * validKindsMask. A kind not in the mask is dropped and scanning starts again. If no kind
     * matched at all, it throws TokenMgrException instead.
     */
    @Override
    public final Token getNextToken() {
        int i;
        int matchState;
        // Local alias only; the same stream is used for the whole call.
        CharStream charStream = this.inputStream;
        while (true) {
            try {
                // tokenBegin is set to the buffer position of the character just read.
                // makeToken later uses it to find the token's begin line and column.
                charStream.tokenBegin = -1;
                // readChar signals end of input by throwing, which the catch below turns into the
                // end-of-input token.
                char c = charStream.readChar();
                charStream.tokenBegin = charStream.bufpos;
                this.curChar = c;
            } catch (Exception unused) {
                // Kind 0 uses image "" from tokenImages[0]. Setting matchedPos to -1 marks that no
                // character belongs to this token.
                this.matchedKind = 0;
                this.matchedPos = -1;
                return makeToken();
            }
            try {
                // Backup of zero characters, done before the skip loop inspects curChar.
                charStream.backup(0);
                // skip spaces, tabs and line breaks
                while (true) {
                    i = this.curChar;
                    // Codes above 32 stop the skip at once; only codes 0 to 32 can have their bit
                    // set in the mask. The i > 32 test must come first because Java shifts a long
                    // by i & 63, so larger codes would otherwise alias onto the mask's bits.
                    if (i > 32 || ((1L << i) & 4294977024L) == 0L) {
                        break;
                    }
                    // Same bookkeeping as the first read, so that tokenBegin ends up on the first
                    // character that is not skipped.
                    charStream.tokenBegin = -1;
                    char c = charStream.readChar();
                    charStream.tokenBegin = charStream.bufpos;
                    this.curChar = c;
                }
            } catch (IOException unused) {
                continue;
            }
            // Resets the best match: Integer.MAX_VALUE means no kind yet, and position 0 is the
            // first character. Every path below may lower or replace these values.
            this.matchedKind = Integer.MAX_VALUE;
            this.matchedPos = 0;
            // Dispatch on the first character's code. Characters whose token is always one
            // character long finish at once through finishState. Those that may start a longer
            // token go through branchOnChar with a fallback kind and a continuation state, or
            // through matchEscape. Every other character runs the general automaton from state 5.
            if (i == 33) {
                // '!' (33) is kind 100 on its own. State 19 turns "!=" into kind 103, and for "!x"
                // the 'x' is pushed back, leaving a one-character kind 100 token.
                matchState = branchOnChar(0, 100, 19);
            } else if (i == 35) {
                // '#' (35) is always a one-character token of kind 99, so no further character is
                // read.
                matchState = finishState(0, 99);
            } else if (i == 37) {
                // '%' (37) is always kind 101 on its own; "[%" is reached only through the '['
                // branch.
                matchState = finishState(0, 101);
            } else if (i == 62) {
                // '>' (62) is kind 106, and state 24 makes ">=" kind 107.
                matchState = branchOnChar(0, 106, 24);
            } else if (i == 64) {
                // '@' (64) presets no kind. The gate bit lets matchEscape turn "@~" into kind 112.
                // For any other second character, nextStateForChar presets kind 125 for a lone '@'
                // and continues from state 73, where for example "@&" becomes kind 120.
                matchState = matchEscape(281474976710656L);
            } else if (i == 91) {
                // Preset so that a lone '[' ends as kind 128, whose image in tokenImages is "[",
                // when nothing longer matches.
                this.matchedKind = 128;
                // The gate value enables both bracket literals. For "[%]", matchEscape reads '%'
                // and then ']' and calls finishState(2, 126), which returns 3, so nothing is
                // pushed back. For "[x", the automaton seeded with -1 dies at once, matchState
                // returns 2 and one character is backed up.
                matchState = matchEscape(-4611686018427387904L);
            } else if (i == 40) {
                // '(' (40) is kind 89 on its own. With '+' then ')', state 46 queues 45, and 45
                // sets kind 121 at position 2, so "(+)" is one three-character token whose image
                // comes from the input.
                matchState = branchOnChar(0, 89, 46);
            } else if (i == 41) {
                matchState = finishState(0, 90);
            } else if (i == 59) {
                matchState = finishState(0, 92);
            } else if (i == 60) {
                // '<' (60) defaults to kind 104. For "<-x", state 247 queues 249 and 253 on '-',
                // but neither accepts 'x'. matchState returns 3 while matchedPos is still 0, so
                // two characters are backed up and "<" is returned. "<=", "<>", "<->" and "<--"
                // continue to kinds 105, 103, 118 and 114.
                matchState = branchOnChar(0, 104, 247);
            } else if (i == 93) {
                matchState = finishState(0, 129);
            } else if (i == 94) {
                // Preset so a lone '^' ends as kind 97; matchEscape upgrades "^^" to kind 98 by
                // calling finishState(1, 98).
                this.matchedKind = 97;
                matchState = matchEscape(17179869184L);
            } else if (i == 43) {
                // '+' (43) defaults to kind 93. State 279 gives kind 130 to "++" and "+-", and
                // through the skip-mask loops in states 56 and 58 also to forms with skip-mask
                // characters in between, such as "+ +".
                matchState = branchOnChar(0, 93, 279);
            } else if (i == 44) {
                matchState = finishState(0, 91);
            } else if (i == 45) {
                // '-' (45) defaults to kind 94. State 268 gives kind 130 to "-+" and "--", kind
                // 113 to "-->" and kind 115 to "-/>".
                matchState = branchOnChar(0, 94, 268);
            } else {
                // General start: state 5 at character index 0 covers every first character not
                // handled above, for example '=' (61), which is kind 102 alone and also kind 102
                // as "==".
                matchState = matchState(5, 0);
            }
            int pos = this.matchedPos;
            // When no kind ended at the first character, kind 131 is used and exactly one
            // character is consumed. tokenImages[131] is null, so the image is that character as
            // read.
            if (pos == 0 && this.matchedKind > 131) {
                this.matchedKind = 131;
            }
            // Only a match kind still at Integer.MAX_VALUE leaves the loop for the error report
            // below.
            if (this.matchedKind == Integer.MAX_VALUE) {
                break;
            }
            // matchState is the number of characters read, and pos + 1 is the length of the best
            // match, so the difference is pushed back. For "<-x", 3 were read and pos is 0, so
            // backup(2) leaves only "<" in the token.
            if (pos + 1 < matchState) {
                charStream.backup((matchState - pos) - 1);
            }
            long[] kinds = validKindsMask;
            int kind = this.matchedKind;
            // kind >> 6 picks the word and kind & 63 the bit. Kind 121, for example, tests bit 57
            // of word 1. A kind whose bit is clear is consumed without producing a token, and the
            // loop scans the next one.
            if ((kinds[kind >> 6] & (1L << (kind & 63))) != 0L) {
                return makeToken();
            }
        }
        // Error position: the line and column of the current buffer slot.
        int[] lines = charStream.bufline;
        int bufferPos = charStream.bufpos;
        int errorLine = lines[bufferPos];
        int errorColumn = charStream.bufcolumn[bufferPos];
        boolean atEof = false;
        String prefix;
        // Probe read to learn whether input remains. When it succeeds, backup(1) undoes the probe
        // and prefix stays null until it is computed below.
        try {
            charStream.readChar();
            charStream.backup(1);
            prefix = null;
        } catch (IOException unused2) {
            // Prefix is the text already consumed before the failing character. It is empty when
            // at most one character was read.
            prefix = matchState <= 1 ? "" : charStream.getImage();
            int lastChar = this.curChar;
            // At end of input the reported position moves one past the last character: after a
            // line feed (10) or carriage return (13) to column 0 of the next line, otherwise to
            // the next column.
            if (lastChar == 10 || lastChar == 13) {
                errorLine++;
                errorColumn = 0;
            } else {
                errorColumn++;
            }
            atEof = true;
        }
        if (!atEof) {
            // Backs up one more character before taking the prefix image when input remains.
            charStream.backup(1);
            prefix = matchState <= 1 ? "" : charStream.getImage();
        }
        int lastChar = this.curChar;
        // The message names the offending character, escaped, together with its numeric code, or
        // "<EOF>" when input ended. The prefix text is appended only when it is non-empty, joined
        // with RentCalculator.concat.
        String message = "Lexical error at line " + errorLine + ", column " + errorColumn + ".  Encountered: "
                + (atEof ? "<EOF>" : "'" + TokenMgrException.escape(String.valueOf((char) lastChar)) + "' (" + lastChar + "),")
                + ((prefix != null && prefix.length() != 0)
                        ? RentCalculator.concat(" after prefix \"", TokenMgrException.escape(prefix), "\"") : "");
        // No token is produced for this input; the exception carries the whole report.
        throw new TokenMgrException(message);
    }

    /**
     * Appends nextStateTable[start] through nextStateTable[end], inclusive, to the half being
     * filled. It neither checks nor sets stamps, so a state can appear twice. For example, (8, 9)
     * appends 268 and 270. start must not exceed end, since the do-while stops only when start
     * equals end + 1.
     */
    public final void addStateRange(int start, int end) {
        do {
            int[] states = this.stateSet;
            int count = this.stateCount;
            this.stateCount = count + 1;
            states[count] = nextStateTable[start];
            start++;
        } while (start != end + 1);
    }

    /**
     * Queues a state for the next character unless it was already queued during this character.
     * Stamping the state with the current generation makes later calls in the same round skip it.
     * state must be below 279, the length of stateSetStamp.
     */
    public final void addState(int state) {
        int[] stamps = this.stateSetStamp;
        if (stamps[state] != this.stateGeneration) {
            int[] states = this.stateSet;
            int count = this.stateCount;
            this.stateCount = count + 1;
            states[count] = state;
            stamps[state] = this.stateGeneration;
        }
    }

    /**
     * Checked version of addStateRange that routes each entry through addState. For example, (0,
     * 7) queues 272, 0, 273, 2, 274, 275, 276 and 277, leaving out any already queued for this
     * character. The same start <= end precondition applies.
     */
    public final void addStateRangeChecked(int start, int end) {
        do {
            addState(nextStateTable[start]);
            start++;
        } while (start != end + 1);
    }

    /**
     * Queues both states through addState, first then second, so each is deduplicated
     * independently.
     */
    public final void addStatePair(int first, int second) {
        addState(first);
        addState(second);
    }

    /**
     * Builds the returned token for matchedKind; every token goes through here. The image is the
     * fixed spelling from tokenImages, or the matched input text when that entry is null.
     * matchedKind must be a valid index into tokenImages.
     */
    public final Token makeToken() {
        String str = tokenImages[this.matchedKind];
        CharStream charStream = this.inputStream;
        if (str == null) {
            // Only kinds whose tokenImages entry is null copy their text from the stream, so fixed
            // operators always use their stored spelling.
            str = charStream.getImage();
        }
        String image = str;
        int[] lines = charStream.bufline;
        // The begin position comes from tokenBegin, which getNextToken set when it read the
        // token's first character.
        int begin = charStream.tokenBegin;
        int beginLine = lines[begin];
        int[] columns = charStream.bufcolumn;
        int beginColumn = columns[begin];
        // The end position is the current bufpos, so the caller must push back any over-read
        // characters before calling. getNextToken does this backup just before its call.
        int end = charStream.bufpos;
        int endLine = lines[end];
        int endColumn = columns[end];
        int kind = this.matchedKind;
        Token token = new Token();
        token.kind = kind;
        token.image = image;
        token.beginLine = beginLine;
        token.beginColumn = beginColumn;
        token.endLine = endLine;
        token.endColumn = endColumn;
        return token;
    }

    /**
     * Runs the automaton from initialState with curChar as the character at index startState of
     * the token and returns the number of characters read when it stops. After each character it
     * records the smallest kind that ended there in matchedKind and matchedPos, so the last
     * recorded match is the longest. It stops when no state survives or the stream ends. An
     * initialState of -1 has no transitions, so the call only moves the count forward.
     */
    public final int matchState(int initialState, int startState) {
        // Seeds the current half with one state in slot 0. The next half is filled from slot 279,
        // s counts down the current states, and startsAt marks the bottom of the current half.
        this.stateCount = 279;
        this.stateSet[0] = initialState;
        int s = 1;
        int startsAt = 0;
        // Per-character best kind; Integer.MAX_VALUE means nothing has ended at this character
        // yet.
        int kind = Integer.MAX_VALUE;

        while (true) {

            // One generation per character, so addState deduplicates only within a round. Near
            // overflow, resetStateSet restarts the counter and all stamps.
            if (++this.stateGeneration == Integer.MAX_VALUE) {
                resetStateSet();
            }

            int charC = this.curChar;
            long curCharBit;
            // Three bodies handle codes below 64, 64 to 127, and 128 and up. Only the first two
            // can test a single long mask directly, so the last switches to per-high-byte tables.
            if (charC < 64) {
                curCharBit = 1L << charC;
                // Walks the current states from the top of their half down to startsAt, consuming
                // each one once.
                do {
                    --s;
                    int nextState;
                    // Each case tests curChar and then either queues successor states or records a
                    // kind. The form "if (kind > N) kind = N" keeps the smallest kind ending at
                    // this character, and a few cases assign kind outright. Cases that set
                    // nextState and break out of the switch queue one state through addState after
                    // it.
                    switch (this.stateSet[s]) {
                        case 0:
                            // State 0 moves to 1 on '.' (46); state 1 then loops through itself,
                            // sets kind 48 and also queues state 2.
                            if (this.curChar == 46) {
                                addState(1);
                            }
                            continue;
                        case 1:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 48) {
                                kind = 48;
                            }
                            addStatePair(1, 2);
                            continue;
                        case 3:
                            // State 3 passes to 4 on characters in its mask; state 4 then loops on
                            // its own mask with kind 48.
                            if ((0x280000000000L & curCharBit) != 0L) {
                                nextState = 4;
                                break;
                            }
                            continue;
                        case 4:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 48) {
                                kind = 48;
                            }
                            nextState = 4;
                            break;

                        // State 5 is the general start state. Its three if-chains are independent,
                        // so a single character can both end one kind and start several paths, and
                        // the smaller kind still wins.
                        case 5:
                            if ((0x3ff000000000000L & curCharBit) != 0L) {
                                if (kind > 48) {
                                    kind = 48;
                                }
                                addStateRangeChecked(0, 7);
                            } else if ((0x8c00c09800000000L & curCharBit) != 0L) {
                                if (kind > 125) {
                                    kind = 125;
                                }
                            } else {
                                // Codes handled here start multi-character paths: '-' queues 268
                                // and 270, '<' queues the five states from indices 10 to 14, '+'
                                // queues 56 to 59, '(' (40) queues 46, '&' (38) queues 33, '>'
                                // queues 24, '!' queues 19, '=' queues 17, and '*' (42) ends kind
                                // 95.
                                int ch = this.curChar;
                                if (ch == 45) {
                                    addStateRange(8, 9);
                                } else if (ch == 60) {
                                    addStateRange(10, 14);
                                } else if (ch == 43) {
                                    addStateRangeChecked(15, 18);
                                } else if (ch == 40) {
                                    // This write and the similar ones below bypass addState, so
                                    // the state is queued without a stamp and without a duplicate
                                    // check.
                                    this.stateSet[this.stateCount++] = 46;
                                } else if (ch == 38) {
                                    this.stateSet[this.stateCount++] = 33;
                                } else if (ch == 62) {
                                    this.stateSet[this.stateCount++] = 24;
                                } else if (ch == 33) {
                                    this.stateSet[this.stateCount++] = 19;
                                } else if (ch == 61) {
                                    this.stateSet[this.stateCount++] = 17;
                                } else if (ch == 42) {
                                    if (kind > 95) {
                                        kind = 95;
                                    }
                                }
                            }

                            // The second chain records kinds on its own. For example, '=' ends
                            // kind 102 here while the first chain queued state 17 for "==", and
                            // '&' ends kind 109 while state 33 waits for "&&".
                            if ((0x400800000000000L & curCharBit) != 0L) {
                                if (kind > 96) {
                                    kind = 96;
                                }
                            } else {
                                int ch = this.curChar;
                                if (ch == 45) {
                                    addStateRangeChecked(19, 22);
                                } else if (ch == 38) {
                                    if (kind > 109) {
                                        kind = 109;
                                    }
                                } else if (ch == 61) {
                                    if (kind > 102) {
                                        kind = 102;
                                    }
                                } else if (ch == 46) {
                                    addState(1);
                                }
                            }

                            // '/' (47) queues state 35, which ends kind 109 on '\' (92), so "/\"
                            // is one token.
                            if (this.curChar == 47) {
                                this.stateSet[this.stateCount++] = 35;
                            }
                            continue;
                        case 6:
                            // States 6 and 7, 9 and 10, and 12 and 13 are three '.'-prefixed loops
                            // ending kinds 85, 86 and 87. Each loop state re-queues itself through
                            // nextState for every character in its mask.
                            if (this.curChar == 46) {
                                nextState = 7;
                                break;
                            }
                            continue;
                        case 7:
                            if ((0x3000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 85) {
                                kind = 85;
                            }
                            nextState = 7;
                            break;
                        case 9:
                            if (this.curChar == 46) {
                                nextState = 10;
                                break;
                            }
                            continue;
                        case 10:
                            if ((0xff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 86) {
                                kind = 86;
                            }
                            nextState = 10;
                            break;
                        case 12:
                            if (this.curChar == 46) {
                                nextState = 13;
                                break;
                            }
                            continue;
                        case 13:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 87) {
                                kind = 87;
                            }
                            nextState = 13;
                            break;
                        case 14:
                            // State 14 assigns kind 95 without the smaller-kind check.
                            if (this.curChar == 42) {
                                kind = 95;
                            }
                            continue;
                        case 15:
                            // States 15 to 20 finish two-character forms entered from other
                            // states: kind 96 in state 15, '=' giving 102 in 16 and 17, '=' giving
                            // 103 in state 19, and 18 and 20 queue the next state on '=' or '!'.
                            if ((0x400800000000000L & curCharBit) != 0L && kind > 96) {
                                kind = 96;
                            }
                            continue;
                        case 16:
                        case 17:
                            if (this.curChar == 61 && kind > 102) {
                                kind = 102;
                            }
                            continue;
                        case 18:
                            if (this.curChar == 61) {
                                this.stateSet[this.stateCount++] = 17;
                            }
                            continue;
                        case 19:
                            if (this.curChar == 61 && kind > 103) {
                                kind = 103;
                            }
                            continue;
                        case 20:
                            if (this.curChar == 33) {
                                this.stateSet[this.stateCount++] = 19;
                            }
                            continue;
                        case 24:
                            // State 24 serves both '>' from getNextToken and '>' reached from
                            // state 5 or 25: '=' ends kind 107.
                            if (this.curChar == 61 && kind > 107) {
                                kind = 107;
                            }
                            continue;
                        case 25:
                            if (this.curChar == 62) {
                                this.stateSet[this.stateCount++] = 24;
                            }
                            continue;
                        case 30:
                            // States 30 to 36 finish two-character forms: '/' after a backslash
                            // ends kind 108 in state 30, a second '&' ends kind 109 in states 32
                            // and 33, and states 34 and 36 queue those finishers.
                            if (this.curChar == 47 && kind > 108) {
                                kind = 108;
                            }
                            continue;
                        case 32:
                        case 33:
                            if (this.curChar == 38 && kind > 109) {
                                kind = 109;
                            }
                            continue;
                        case 34:
                            if (this.curChar == 38) {
                                this.stateSet[this.stateCount++] = 33;
                            }
                            continue;
                        case 36:
                            if (this.curChar == 47) {
                                this.stateSet[this.stateCount++] = 35;
                            }
                            continue;
                        case 45:
                            // State 45 is the third character of "(+)" and assigns kind 121
                            // outright.
                            if (this.curChar == 41) {
                                kind = 121;
                            }
                            continue;
                        case 46:
                            if (this.curChar == 43) {
                                this.stateSet[this.stateCount++] = 45;
                            }
                            continue;
                        case 47:
                            if (this.curChar == 40) {
                                this.stateSet[this.stateCount++] = 46;
                            }
                            continue;
                        case 50:
                            // State 50 extends a kind 122 run and re-queues the states at table
                            // indices 23 and 24, which are 51 and 50.
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 122) {
                                kind = 122;
                            }
                            addStateRange(23, 24);
                            continue;
                        case 54:
                            if ((0x8c00c09800000000L & curCharBit) != 0L && kind > 125) {
                                kind = 125;
                            }
                            continue;
                        case 55:
                            // State 55 reacts to '+' like state 5 does, re-queuing the states at
                            // indices 15 to 18.
                            if (this.curChar == 43) {
                                addStateRangeChecked(15, 18);
                            }
                            continue;
                        case 56:
                            // States 56 and 58 loop on the same skip-mask characters that
                            // getNextToken skips, while 57 and 59 end kind 130 on '+' or '-'. This
                            // lets "+ +" and "+ -" lex as one token.
                            if ((0x100002600L & curCharBit) != 0L) {
                                addStatePair(56, 57);
                            }
                            continue;
                        case 57:
                            if (this.curChar == 43 && kind > 130) {
                                kind = 130;
                            }
                            continue;
                        case 58:
                            if ((0x100002600L & curCharBit) != 0L) {
                                addStatePair(58, 59);
                            }
                            continue;
                        case 59:
                            if (this.curChar == 45 && kind > 130) {
                                kind = 130;
                            }
                            continue;
                        case 60:
                            if (this.curChar == 45) {
                                addStateRangeChecked(19, 22);
                            }
                            continue;
                        case 61:
                            // States 61 and 62 play the same skip-mask looping role after '-',
                            // pairing with 59 for '-' and 57 for '+', so "- -" and "- +" end as
                            // kind 130.
                            if ((0x100002600L & curCharBit) != 0L) {
                                addStatePair(61, 59);
                            }
                            continue;
                        case 62:
                            if ((0x100002600L & curCharBit) != 0L) {
                                addStatePair(62, 57);
                            }
                            continue;
                        case 64:
                            // States 64 and 67 end kind 123 on '+' and '-'. They are reached after
                            // 'd', 'e', 'r' through states 66, 65 and 69, 68, so "der+" and "der-"
                            // are one token each.
                            if (this.curChar == 43 && kind > 123) {
                                kind = 123;
                            }
                            continue;
                        case 67:
                            if (this.curChar == 45 && kind > 123) {
                                kind = 123;
                            }
                            continue;
                        case 72:
                        // State 280 is the continuation after "@~" from matchEscape, and state 72
                        // is reached from 73. In this range, '&' (38) ends kind 120.
                        case 280:
                            if (this.curChar == 38 && kind > 120) {
                                kind = 120;
                            }
                            continue;
                        case 73:
                            // State 73 follows a lone '@'. '>' and '<' queue 80 and 78, which need
                            // a second identical character, and '&' ends kind 120 at once. For
                            // example, "@>>" becomes kind 120 at index 2.
                            if (this.curChar == 62) {
                                this.stateSet[this.stateCount++] = 80;
                            } else if (this.curChar == 60) {
                                this.stateSet[this.stateCount++] = 78;
                            } else if (this.curChar == 38) {
                                if (kind > 120) {
                                    kind = 120;
                                }
                            }
                            continue;
                        case 78:
                            if (this.curChar == 60 && kind > 120) {
                                kind = 120;
                            }
                            continue;
                        case 79:
                            if (this.curChar == 60) {
                                this.stateSet[this.stateCount++] = 78;
                            }
                            continue;
                        case 80:
                            if (this.curChar == 62 && kind > 120) {
                                kind = 120;
                            }
                            continue;
                        case 81:
                            if (this.curChar == 62) {
                                this.stateSet[this.stateCount++] = 80;
                            }
                            continue;
                        case 83:
                            // States 83 to 85 form the "1." family: '1' then '.' already ends kind
                            // 49, and state 85 extends it on further '1' characters. States 86 to
                            // 109 repeat the pattern for digits 2 to 9, ending kinds 50 to 57,
                            // each with its own accepted-character mask.
                            if (this.curChar == 49) {
                                this.stateSet[this.stateCount++] = 84;
                            }
                            continue;
                        case 84:
                            if (this.curChar != 46) {
                                continue;
                            }
                            if (kind > 49) {
                                kind = 49;
                            }
                            nextState = 85;
                            break;
                        case 85:
                            if (this.curChar != 49) {
                                continue;
                            }
                            if (kind > 49) {
                                kind = 49;
                            }
                            nextState = 85;
                            break;
                        case 86:
                            if (this.curChar == 50) {
                                this.stateSet[this.stateCount++] = 87;
                            }
                            continue;
                        case 87:
                            if (this.curChar == 46) {
                                nextState = 88;
                                break;
                            }
                            continue;
                        case 88:
                            if ((0x3000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 50) {
                                kind = 50;
                            }
                            nextState = 88;
                            break;
                        case 89:
                            if (this.curChar == 51) {
                                this.stateSet[this.stateCount++] = 90;
                            }
                            continue;
                        case 90:
                            if (this.curChar == 46) {
                                nextState = 91;
                                break;
                            }
                            continue;
                        case 91:
                            if ((0x7000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 51) {
                                kind = 51;
                            }
                            nextState = 91;
                            break;
                        case 92:
                            if (this.curChar == 52) {
                                this.stateSet[this.stateCount++] = 93;
                            }
                            continue;
                        case 93:
                            if (this.curChar == 46) {
                                nextState = 94;
                                break;
                            }
                            continue;
                        case 94:
                            if ((0xf000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 52) {
                                kind = 52;
                            }
                            nextState = 94;
                            break;
                        case 95:
                            if (this.curChar == 53) {
                                this.stateSet[this.stateCount++] = 96;
                            }
                            continue;
                        case 96:
                            if (this.curChar == 46) {
                                nextState = 97;
                                break;
                            }
                            continue;
                        case 97:
                            if ((0x1f000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 53) {
                                kind = 53;
                            }
                            nextState = 97;
                            break;
                        case 98:
                            if (this.curChar == 54) {
                                this.stateSet[this.stateCount++] = 99;
                            }
                            continue;
                        case 99:
                            if (this.curChar == 46) {
                                nextState = 100;
                                break;
                            }
                            continue;
                        case 100:
                            if ((0x3f000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 54) {
                                kind = 54;
                            }
                            nextState = 100;
                            break;
                        case 101:
                            if (this.curChar == 55) {
                                this.stateSet[this.stateCount++] = 102;
                            }
                            continue;
                        case 102:
                            if (this.curChar == 46) {
                                nextState = 103;
                                break;
                            }
                            continue;
                        case 103:
                            if ((0x7f000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 55) {
                                kind = 55;
                            }
                            nextState = 103;
                            break;
                        case 104:
                            if (this.curChar == 56) {
                                this.stateSet[this.stateCount++] = 105;
                            }
                            continue;
                        case 105:
                            if (this.curChar == 46) {
                                nextState = 106;
                                break;
                            }
                            continue;
                        case 106:
                            if ((0xff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 56) {
                                kind = 56;
                            }
                            nextState = 106;
                            break;
                        case 107:
                            if (this.curChar == 57) {
                                this.stateSet[this.stateCount++] = 108;
                            }
                            continue;
                        case 108:
                            if (this.curChar == 46) {
                                nextState = 109;
                                break;
                            }
                            continue;
                        case 109:
                            if ((0x1ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 57) {
                                kind = 57;
                            }
                            nextState = 109;
                            break;
                        case 110:
                            if (this.curChar == 48) {
                                this.stateSet[this.stateCount++] = 111;
                            }
                            continue;
                        case 113:
                        // State 113 and its twin 219 start the two-digit family: '1' then '0' then
                        // '.' leads to state 112 and kind 58. The following groups cover prefixes
                        // up to "36", which ends kind 84 through states 214 to 216. 'b' queues the
                        // 113 to 217 states and 'B' queues the twins 219 to 245.
                        case 219:
                            if (this.curChar == 49) {
                                nextState = 110;
                                break;
                            }
                            continue;
                        case 111:
                            if (this.curChar == 46) {
                                nextState = 112;
                                break;
                            }
                            continue;
                        case 112:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 58) {
                                kind = 58;
                            }
                            nextState = 112;
                            break;
                        case 114:
                            if (this.curChar == 49) {
                                this.stateSet[this.stateCount++] = 115;
                            }
                            continue;
                        case 115:
                            if (this.curChar == 46) {
                                nextState = 116;
                                break;
                            }
                            continue;
                        case 116:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 59) {
                                kind = 59;
                            }
                            nextState = 116;
                            break;
                        case 117:
                        case 220:
                            if (this.curChar == 49) {
                                nextState = 114;
                                break;
                            }
                            continue;
                        case 118:
                            if (this.curChar == 50) {
                                this.stateSet[this.stateCount++] = 119;
                            }
                            continue;
                        case 119:
                            if (this.curChar == 46) {
                                nextState = 120;
                                break;
                            }
                            continue;
                        case 120:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 60) {
                                kind = 60;
                            }
                            nextState = 120;
                            break;
                        case 121:
                        case 221:
                            if (this.curChar == 49) {
                                nextState = 118;
                                break;
                            }
                            continue;
                        case 122:
                            if (this.curChar == 51) {
                                this.stateSet[this.stateCount++] = 123;
                            }
                            continue;
                        case 123:
                            if (this.curChar == 46) {
                                nextState = 124;
                                break;
                            }
                            continue;
                        case 124:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 61) {
                                kind = 61;
                            }
                            nextState = 124;
                            break;
                        case 125:
                        case 222:
                            if (this.curChar == 49) {
                                nextState = 122;
                                break;
                            }
                            continue;
                        case 126:
                            if (this.curChar == 52) {
                                this.stateSet[this.stateCount++] = 127;
                            }
                            continue;
                        case 127:
                            if (this.curChar == 46) {
                                nextState = 128;
                                break;
                            }
                            continue;
                        case 128:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 62) {
                                kind = 62;
                            }
                            nextState = 128;
                            break;
                        case 129:
                        case 223:
                            if (this.curChar == 49) {
                                nextState = 126;
                                break;
                            }
                            continue;
                        case 130:
                            if (this.curChar == 53) {
                                this.stateSet[this.stateCount++] = 131;
                            }
                            continue;
                        case 131:
                            if (this.curChar == 46) {
                                nextState = 132;
                                break;
                            }
                            continue;
                        case 132:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 63) {
                                kind = 63;
                            }
                            nextState = 132;
                            break;
                        case 133:
                        case 224:
                            if (this.curChar == 49) {
                                // Unlike its neighbours, this pair queues 130 with a direct
                                // addState call instead of through nextState; the effect is the
                                // same.
                                addState(130);
                            }
                            continue;
                        case 134:
                            if (this.curChar == 54) {
                                this.stateSet[this.stateCount++] = 135;
                            }
                            continue;
                        case 135:
                            if (this.curChar == 46) {
                                nextState = 136;
                                break;
                            }
                            continue;
                        case 136:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 64) {
                                kind = 64;
                            }
                            nextState = 136;
                            break;
                        case 137:
                        case 225:
                            if (this.curChar == 49) {
                                nextState = 134;
                                break;
                            }
                            continue;
                        case 138:
                            if (this.curChar == 55) {
                                this.stateSet[this.stateCount++] = 139;
                            }
                            continue;
                        case 139:
                            if (this.curChar == 46) {
                                nextState = 140;
                                break;
                            }
                            continue;
                        case 140:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 65) {
                                kind = 65;
                            }
                            nextState = 140;
                            break;
                        case 141:
                        case 226:
                            if (this.curChar == 49) {
                                nextState = 138;
                                break;
                            }
                            continue;
                        case 142:
                            if (this.curChar == 56) {
                                this.stateSet[this.stateCount++] = 143;
                            }
                            continue;
                        case 143:
                            if (this.curChar == 46) {
                                nextState = 144;
                                break;
                            }
                            continue;
                        case 144:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 66) {
                                kind = 66;
                            }
                            nextState = 144;
                            break;
                        case 145:
                        case 227:
                            if (this.curChar == 49) {
                                nextState = 142;
                                break;
                            }
                            continue;
                        case 146:
                            if (this.curChar == 57) {
                                this.stateSet[this.stateCount++] = 147;
                            }
                            continue;
                        case 147:
                            if (this.curChar == 46) {
                                nextState = 148;
                                break;
                            }
                            continue;
                        case 148:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 67) {
                                kind = 67;
                            }
                            nextState = 148;
                            break;
                        case 149:
                        case 228:
                            if (this.curChar == 49) {
                                nextState = 146;
                                break;
                            }
                            continue;
                        case 150:
                            if (this.curChar == 48) {
                                this.stateSet[this.stateCount++] = 151;
                            }
                            continue;
                        case 151:
                            if (this.curChar == 46) {
                                nextState = 152;
                                break;
                            }
                            continue;
                        case 152:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 68) {
                                kind = 68;
                            }
                            nextState = 152;
                            break;
                        case 153:
                        case 229:
                            if (this.curChar == 50) {
                                nextState = 150;
                                break;
                            }
                            continue;
                        case 154:
                            if (this.curChar == 49) {
                                this.stateSet[this.stateCount++] = 155;
                            }
                            continue;
                        case 155:
                            if (this.curChar == 46) {
                                nextState = 156;
                                break;
                            }
                            continue;
                        case 156:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 69) {
                                kind = 69;
                            }
                            nextState = 156;
                            break;
                        case 157:
                        case 230:
                            if (this.curChar == 50) {
                                nextState = 154;
                                break;
                            }
                            continue;
                        case 158:
                            if (this.curChar == 50) {
                                this.stateSet[this.stateCount++] = 159;
                            }
                            continue;
                        case 159:
                            if (this.curChar == 46) {
                                nextState = 160;
                                break;
                            }
                            continue;
                        case 160:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 70) {
                                kind = 70;
                            }
                            nextState = 160;
                            break;
                        case 161:
                        case 231:
                            if (this.curChar == 50) {
                                nextState = 158;
                                break;
                            }
                            continue;
                        case 162:
                            if (this.curChar == 51) {
                                this.stateSet[this.stateCount++] = 163;
                            }
                            continue;
                        case 163:
                            if (this.curChar == 46) {
                                nextState = 164;
                                break;
                            }
                            continue;
                        case 164:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 71) {
                                kind = 71;
                            }
                            nextState = 164;
                            break;
                        case 165:
                        case 232:
                            if (this.curChar == 50) {
                                nextState = 162;
                                break;
                            }
                            continue;
                        case 166:
                            if (this.curChar == 52) {
                                this.stateSet[this.stateCount++] = 167;
                            }
                            continue;
                        case 167:
                            if (this.curChar == 46) {
                                nextState = 168;
                                break;
                            }
                            continue;
                        case 168:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 72) {
                                kind = 72;
                            }
                            nextState = 168;
                            break;
                        case 169:
                        case 233:
                            if (this.curChar == 50) {
                                nextState = 166;
                                break;
                            }
                            continue;
                        case 170:
                            if (this.curChar == 53) {
                                this.stateSet[this.stateCount++] = 171;
                            }
                            continue;
                        case 171:
                            if (this.curChar == 46) {
                                nextState = 172;
                                break;
                            }
                            continue;
                        case 172:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 73) {
                                kind = 73;
                            }
                            nextState = 172;
                            break;
                        case 173:
                        case 234:
                            if (this.curChar == 50) {
                                nextState = 170;
                                break;
                            }
                            continue;
                        case 174:
                            if (this.curChar == 54) {
                                this.stateSet[this.stateCount++] = 175;
                            }
                            continue;
                        case 175:
                            if (this.curChar == 46) {
                                nextState = 176;
                                break;
                            }
                            continue;
                        case 176:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 74) {
                                kind = 74;
                            }
                            nextState = 176;
                            break;
                        case 177:
                        case 235:
                            if (this.curChar == 50) {
                                nextState = 174;
                                break;
                            }
                            continue;
                        case 178:
                            if (this.curChar == 55) {
                                this.stateSet[this.stateCount++] = 179;
                            }
                            continue;
                        case 179:
                            if (this.curChar == 46) {
                                nextState = 180;
                                break;
                            }
                            continue;
                        case 180:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 75) {
                                kind = 75;
                            }
                            nextState = 180;
                            break;
                        case 181:
                        case 236:
                            if (this.curChar == 50) {
                                nextState = 178;
                                break;
                            }
                            continue;
                        case 182:
                            if (this.curChar == 56) {
                                this.stateSet[this.stateCount++] = 183;
                            }
                            continue;
                        case 183:
                            if (this.curChar == 46) {
                                nextState = 184;
                                break;
                            }
                            continue;
                        case 184:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 76) {
                                kind = 76;
                            }
                            nextState = 184;
                            break;
                        case 185:
                        case 237:
                            if (this.curChar == 50) {
                                nextState = 182;
                                break;
                            }
                            continue;
                        case 186:
                            if (this.curChar == 57) {
                                this.stateSet[this.stateCount++] = 187;
                            }
                            continue;
                        case 187:
                            if (this.curChar == 46) {
                                nextState = 188;
                                break;
                            }
                            continue;
                        case 188:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 77) {
                                kind = 77;
                            }
                            nextState = 188;
                            break;
                        case 189:
                        case 238:
                            if (this.curChar == 50) {
                                nextState = 186;
                                break;
                            }
                            continue;
                        case 190:
                            if (this.curChar == 48) {
                                this.stateSet[this.stateCount++] = 191;
                            }
                            continue;
                        case 191:
                            if (this.curChar == 46) {
                                nextState = 192;
                                break;
                            }
                            continue;
                        case 192:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 78) {
                                kind = 78;
                            }
                            nextState = 192;
                            break;
                        case 193:
                        case 239:
                            if (this.curChar == 51) {
                                nextState = 190;
                                break;
                            }
                            continue;
                        case 194:
                            if (this.curChar == 49) {
                                this.stateSet[this.stateCount++] = 195;
                            }
                            continue;
                        case 195:
                            if (this.curChar == 46) {
                                nextState = 196;
                                break;
                            }
                            continue;
                        case 196:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 79) {
                                kind = 79;
                            }
                            nextState = 196;
                            break;
                        case 197:
                        case 240:
                            if (this.curChar == 51) {
                                nextState = 194;
                                break;
                            }
                            continue;
                        case 198:
                            if (this.curChar == 50) {
                                this.stateSet[this.stateCount++] = 199;
                            }
                            continue;
                        case 199:
                            if (this.curChar == 46) {
                                nextState = 200;
                                break;
                            }
                            continue;
                        case 200:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 80) {
                                kind = 80;
                            }
                            nextState = 200;
                            break;
                        case 201:
                        case 241:
                            if (this.curChar == 51) {
                                nextState = 198;
                                break;
                            }
                            continue;
                        case 202:
                            if (this.curChar == 51) {
                                this.stateSet[this.stateCount++] = 203;
                            }
                            continue;
                        case 203:
                            if (this.curChar == 46) {
                                nextState = 204;
                                break;
                            }
                            continue;
                        case 204:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 81) {
                                kind = 81;
                            }
                            nextState = 204;
                            break;
                        case 205:
                        case 242:
                            if (this.curChar == 51) {
                                nextState = 202;
                                break;
                            }
                            continue;
                        case 206:
                            if (this.curChar == 52) {
                                this.stateSet[this.stateCount++] = 207;
                            }
                            continue;
                        case 207:
                            if (this.curChar == 46) {
                                nextState = 208;
                                break;
                            }
                            continue;
                        case 208:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 82) {
                                kind = 82;
                            }
                            nextState = 208;
                            break;
                        case 209:
                        case 243:
                            if (this.curChar == 51) {
                                nextState = 206;
                                break;
                            }
                            continue;
                        case 210:
                            if (this.curChar == 53) {
                                this.stateSet[this.stateCount++] = 211;
                            }
                            continue;
                        case 211:
                            if (this.curChar == 46) {
                                nextState = 212;
                                break;
                            }
                            continue;
                        case 212:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 83) {
                                kind = 83;
                            }
                            nextState = 212;
                            break;
                        case 213:
                        case 244:
                            if (this.curChar == 51) {
                                nextState = 210;
                                break;
                            }
                            continue;
                        case 214:
                            if (this.curChar == 54) {
                                this.stateSet[this.stateCount++] = 215;
                            }
                            continue;
                        case 215:
                            if (this.curChar == 46) {
                                nextState = 216;
                                break;
                            }
                            continue;
                        case 216:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 84) {
                                kind = 84;
                            }
                            nextState = 216;
                            break;
                        case 217:
                        case 245:
                            if (this.curChar == 51) {
                                nextState = 214;
                                break;
                            }
                            continue;
                        case 246:
                            // State 246 repeats the '<' fan-out of state 5, queuing the five
                            // states at table indices 10 to 14.
                            if (this.curChar == 60) {
                                addStateRange(10, 14);
                            }
                            continue;
                        case 247:
                            // State 247 follows '<': '=' ends kind 105 and '>' ends kind 103,
                            // while '-' and '/' queue 253, 249 and 251 for the three-character
                            // forms. The trailing '-' test is a separate if, so '-' queues both
                            // 253 and 249.
                            if (this.curChar == 61) {
                                if (kind > 105) {
                                    kind = 105;
                                }
                            } else if (this.curChar == 62) {
                                if (kind > 103) {
                                    kind = 103;
                                }
                            } else if (this.curChar == 45) {
                                this.stateSet[this.stateCount++] = 253;
                            } else if (this.curChar == 47) {
                                this.stateSet[this.stateCount++] = 251;
                            }
                            if (this.curChar == 45) {
                                this.stateSet[this.stateCount++] = 249;
                            }
                            continue;
                        case 248:
                            if (this.curChar == 61 && kind > 105) {
                                kind = 105;
                            }
                            continue;
                        case 249:
                            // The finishers after "<": 249 ends kind 114 on '-' ("<--"), 251 ends
                            // 116 on '-' ("</-") and 253 ends 118 on '>' ("<->"). The even states
                            // 250, 252 and 254 only queue them.
                            if (this.curChar == 45 && kind > 114) {
                                kind = 114;
                            }
                            continue;
                        case 250:
                            if (this.curChar == 45) {
                                this.stateSet[this.stateCount++] = 249;
                            }
                            continue;
                        case 251:
                            if (this.curChar == 45 && kind > 116) {
                                kind = 116;
                            }
                            continue;
                        case 252:
                            if (this.curChar == 47) {
                                this.stateSet[this.stateCount++] = 251;
                            }
                            continue;
                        case 253:
                            if (this.curChar == 62 && kind > 118) {
                                kind = 118;
                            }
                            continue;
                        case 254:
                            if (this.curChar == 45) {
                                this.stateSet[this.stateCount++] = 253;
                            }
                            continue;
                        case 256:
                        case 257:
                            // States 256 and 257 end kind 117 on '&', so both "~&" and "~&&" are
                            // single tokens, since 258 queues 257. State 260 leads through 259,
                            // which ends 117 on a backslash.
                            if (this.curChar == 38 && kind > 117) {
                                kind = 117;
                            }
                            continue;
                        case 258:
                            if (this.curChar == 38) {
                                this.stateSet[this.stateCount++] = 257;
                            }
                            continue;
                        case 260:
                            if (this.curChar == 47) {
                                this.stateSet[this.stateCount++] = 259;
                            }
                            continue;
                        case 264:
                            // State 264 ends kind 119 on '/', completing the three-character form
                            // that state 265 begins with a backslash.
                            if (this.curChar == 47 && kind > 119) {
                                kind = 119;
                            }
                            continue;
                        case 266:
                            // State 266 repeats the '-' entry of state 5, queuing 268 and 270.
                            if (this.curChar == 45) {
                                addStateRange(8, 9);
                            }
                            continue;
                        case 267:
                            if (this.curChar == 62 && kind > 113) {
                                kind = 113;
                            }
                            continue;
                        case 268:
                            // State 268 follows '-'. Skip-mask characters start the spaced forms
                            // through 62 and 57 or 61 and 59. '+' or '-' ends kind 130. '/' queues
                            // 269 for "-/>" (kind 115), and a second '-' also queues 267 for "-->"
                            // (kind 113).
                            if ((0x100002600L & curCharBit) != 0L) {
                                addStatePair(62, 57);
                            } else if (this.curChar == 43) {
                                if (kind > 130) {
                                    kind = 130;
                                }
                            } else if (this.curChar == 45) {
                                if (kind > 130) {
                                    kind = 130;
                                }
                            } else if (this.curChar == 47) {
                                this.stateSet[this.stateCount++] = 269;
                            }
                            if ((0x100002600L & curCharBit) != 0L) {
                                addStatePair(61, 59);
                            } else if (this.curChar == 45) {
                                this.stateSet[this.stateCount++] = 267;
                            }
                            continue;
                        case 269:
                            if (this.curChar == 62 && kind > 115) {
                                kind = 115;
                            }
                            continue;
                        case 270:
                            if (this.curChar == 47) {
                                this.stateSet[this.stateCount++] = 269;
                            }
                            continue;
                        case 271:
                            // State 271 behaves like the first chain of state 5: a character in
                            // its mask ends kind 48 and queues the eight states at indices 0 to 7.
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 48) {
                                kind = 48;
                            }
                            addStateRangeChecked(0, 7);
                            continue;
                        case 272:
                            // States 272 to 278 extend kind 48 runs. 274, 276 and 278 loop on
                            // their mask, '_' (95) in states 275 and 277 joins the groups, and the
                            // third group ends kind 88.
                            if ((0x3ff000000000000L & curCharBit) != 0L) {
                                addStatePair(272, 0);
                            }
                            continue;
                        case 273:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 48) {
                                kind = 48;
                            }
                            addStatePair(273, 2);
                            continue;
                        case 274:
                            if ((0x3ff000000000000L & curCharBit) != 0L) {
                                addStatePair(274, 275);
                            }
                            continue;
                        case 276:
                            if ((0x3ff000000000000L & curCharBit) != 0L) {
                                addStatePair(276, 277);
                            }
                            continue;
                        case 278:
                            if ((0x3ff000000000000L & curCharBit) == 0L) {
                                continue;
                            }
                            if (kind > 88) {
                                kind = 88;
                            }
                            // A direct write, so state 278 re-queues itself without a stamp.
                            this.stateSet[this.stateCount++] = 278;
                            continue;
                        case 279:
                            // State 279 follows '+': skip-mask characters start both spaced loops,
                            // and '-' or '+' ends kind 130.
                            if ((0x100002600L & curCharBit) != 0L) {
                                addStatePair(58, 59);
                            } else if (this.curChar == 45) {
                                if (kind > 130) {
                                    kind = 130;
                                }
                            } else if (this.curChar == 43) {
                                if (kind > 130) {
                                    kind = 130;
                                }
                            }
                            if ((0x100002600L & curCharBit) != 0L) {
                                addStatePair(56, 57);
                            }
                            continue;
                        // States with no transition for characters in this range, including the -1
                        // that nextStateForChar can seed, contribute nothing.
                        default:
                            continue;
                    }
                    // Reached only from cases that break out of the switch; addState deduplicates
                    // the successor.
                    addState(nextState);
                } while (s != startsAt);

            } else if (charC < 128) {
                // For codes 64 to 127 the bit is c & 63, so every mask in this body is read as
                // covering those 64 codes.
                curCharBit = 1L << (charC & 63);
                do {
                    --s;
                    switch (this.stateSet[s]) {
                        case 2:
                            // State 2 queues states 3 and 4, the table entries at indices 113 and
                            // 114, for characters in its mask.
                            if ((0x2000000020L & curCharBit) != 0L) {
                                addStateRange(113, 114);
                            }
                            continue;
                        case 5:
                            // The first chain of state 5 for codes 64 to 127. A mask character
                            // ends kind 122 and queues 50 and 52. '|' (124) queues 28 for "||".
                            // '~' (126) ends kind 110 and queues 256 to 265, the table entries at
                            // indices 25 to 30.
                            if ((0x7fffffe87fffffeL & curCharBit) != 0L) {
                                if (kind > 122) {
                                    kind = 122;
                                }
                                addStatePair(50, 52);
                            } else if ((0x110000001L & curCharBit) != 0L) {
                                if (kind > 125) {
                                    kind = 125;
                                }
                            } else if (this.curChar == 124) {
                                this.stateSet[this.stateCount++] = 28;
                            } else if (this.curChar == 126) {
                                if (kind > 110) {
                                    kind = 110;
                                }
                                addStateRange(25, 30);
                            }

                            // The second chain queues the loops 12, 9 and 6 for mask characters. A
                            // backslash queues 30, '|' ends kind 108, '~' queues 19 for "~=", '@'
                            // queues states 72 to 81, and 'd' (100) queues 66 and 69.
                            if ((0x10000000100L & curCharBit) != 0L) {
                                this.stateSet[this.stateCount++] = 12;
                            } else if ((0x800000008000L & curCharBit) != 0L) {
                                this.stateSet[this.stateCount++] = 9;
                            } else if ((0x400000004L & curCharBit) != 0L) {
                                this.stateSet[this.stateCount++] = 6;
                            } else if (this.curChar == 92) {
                                this.stateSet[this.stateCount++] = 30;
                            } else if (this.curChar == 124) {
                                if (kind > 108) {
                                    kind = 108;
                                }
                            } else if (this.curChar == 126) {
                                this.stateSet[this.stateCount++] = 19;
                            } else if (this.curChar == 64) {
                                addStateRangeChecked(31, 38);
                            } else if (this.curChar == 100) {
                                addStateRange(39, 40);
                            }
                            // The third chain starts the numbered literal families: 'B' (66)
                            // through table indices 41 to 76 and 'b' (98) through 77 to 112. A
                            // lone backslash (92) ends kind 96.
                            if (this.curChar == 66) {
                                addStateRangeChecked(41, 76);
                            } else if (this.curChar == 98) {
                                addStateRangeChecked(77, 112);
                            } else if (this.curChar == 92) {
                                if (kind > 96) {
                                    kind = 96;
                                }
                            }
                            continue;
                        case 8:
                            if ((0x800000008000L & curCharBit) != 0L) {
                                this.stateSet[this.stateCount++] = 9;
                            }
                            continue;
                        case 11:
                            if ((0x10000000100L & curCharBit) != 0L) {
                                this.stateSet[this.stateCount++] = 12;
                            }
                            continue;
                        case 13:
                            // Upper-range characters that extend the state 13 loop of kind 87.
                            if ((0x7e0000007eL & curCharBit) != 0L) {
                                if (kind > 87) {
                                    kind = 87;
                                }
                                this.stateSet[this.stateCount++] = 13;
                            }
                            continue;
                        case 15:
                            if (this.curChar == 92 && kind > 96) {
                                kind = 96;
                            }
                            continue;
                        case 21:
                            if (this.curChar == 126) {
                                this.stateSet[this.stateCount++] = 19;
                            }
                            continue;
                        case 27:
                        case 28:
                            // A second '|' ends kind 108, so "||" is one token like a single '|'.
                            if (this.curChar == 124 && kind > 108) {
                                kind = 108;
                            }
                            continue;
                        case 29:
                            if (this.curChar == 124) {
                                this.stateSet[this.stateCount++] = 28;
                            }
                            continue;
                        case 31:
                            if (this.curChar == 92) {
                                this.stateSet[this.stateCount++] = 30;
                            }
                            continue;
                        case 35:
                            if (this.curChar == 92 && kind > 109) {
                                kind = 109;
                            }
                            continue;
                        case 49:
                            // States 49, 51 and 52 extend kind 122 runs, each queuing a different
                            // set of 50, 51 and 52; state 52 uses the checked range 115 to 117.
                            if ((0x7fffffe87fffffeL & curCharBit) != 0L) {
                                if (kind > 122) {
                                    kind = 122;
                                }
                                addStatePair(50, 52);
                            }
                            continue;
                        case 51:
                            if ((0x7fffffe87fffffeL & curCharBit) != 0L) {
                                if (kind > 122) {
                                    kind = 122;
                                }
                                addStatePair(50, 51);
                            }
                            continue;
                        case 52:
                            if ((0x7fffffe87fffffeL & curCharBit) != 0L) {
                                if (kind > 122) {
                                    kind = 122;
                                }
                                addStateRangeChecked(115, 117);
                            }
                            continue;
                        case 54:
                            if ((0x110000001L & curCharBit) != 0L && kind > 125) {
                                kind = 125;
                            }
                            continue;
                        case 63:
                            // Entry states 63, 71, 82 and 218 repeat the 'd', '@', 'b' and 'B'
                            // fan-outs of state 5.
                            if (this.curChar == 100) {
                                addStateRange(39, 40);
                            }
                            continue;
                        case 65:
                            if (this.curChar == 114) {
                                this.stateSet[this.stateCount++] = 64;
                            }
                            continue;
                        case 66:
                            if (this.curChar == 101) {
                                this.stateSet[this.stateCount++] = 65;
                            }
                            continue;
                        case 68:
                            if (this.curChar == 114) {
                                this.stateSet[this.stateCount++] = 67;
                            }
                            continue;
                        case 69:
                            if (this.curChar == 101) {
                                this.stateSet[this.stateCount++] = 68;
                            }
                            continue;
                        case 71:
                            if (this.curChar == 64) {
                                addStateRangeChecked(31, 38);
                            }
                            continue;
                        case 73:
                            // State 73 in this range: '~' queues 76, 74 and 72, and '|' or '^'
                            // ends kind 120.
                            if (this.curChar == 126) {
                                addState(76);
                            } else if (this.curChar == 124) {
                                if (kind > 120) {
                                    kind = 120;
                                }
                            } else if (this.curChar == 94) {
                                if (kind > 120) {
                                    kind = 120;
                                }
                            }
                            if (this.curChar == 126) {
                                addState(74);
                            }
                            if (this.curChar == 126) {
                                addState(72);
                            }
                            continue;
                        case 74:
                            if (this.curChar == 94) {
                                // This break, and the one in case 76, skip the continue and land
                                // on the kind = 120 assignment after the switch.
                                break;
                            }
                            continue;
                        case 75:
                            if (this.curChar == 126) {
                                addState(74);
                            }
                            continue;
                        case 76:
                            if (this.curChar == 124 && kind > 120) {
                                break;
                            }
                            continue;
                        case 77:
                            if (this.curChar == 126) {
                                addState(76);
                            }
                            continue;
                        case 82:
                            if (this.curChar == 98) {
                                addStateRangeChecked(77, 112);
                            }
                            continue;
                        case 116:
                            // Final states of the numbered families for this range: each accepts
                            // the upper-range characters of its mask, ends its kind and re-queues
                            // itself. The masks grow from state to state, matching the family
                            // numbers, up to state 216 with kind 84.
                            if ((0x200000002L & curCharBit) != 0L) {
                                if (kind > 59) {
                                    kind = 59;
                                }
                                this.stateSet[this.stateCount++] = 116;
                            }
                            continue;
                        case 120:
                            if ((0x600000006L & curCharBit) != 0L) {
                                if (kind > 60) {
                                    kind = 60;
                                }
                                this.stateSet[this.stateCount++] = 120;
                            }
                            continue;
                        case 124:
                            if ((0xe0000000eL & curCharBit) != 0L) {
                                if (kind > 61) {
                                    kind = 61;
                                }
                                this.stateSet[this.stateCount++] = 124;
                            }
                            continue;
                        case 128:
                            if ((0x1e0000001eL & curCharBit) != 0L) {
                                if (kind > 62) {
                                    kind = 62;
                                }
                                this.stateSet[this.stateCount++] = 128;
                            }
                            continue;
                        case 132:
                            if ((0x3e0000003eL & curCharBit) != 0L) {
                                if (kind > 63) {
                                    kind = 63;
                                }
                                this.stateSet[this.stateCount++] = 132;
                            }
                            continue;
                        case 136:
                            if ((0x7e0000007eL & curCharBit) != 0L) {
                                if (kind > 64) {
                                    kind = 64;
                                }
                                this.stateSet[this.stateCount++] = 136;
                            }
                            continue;
                        case 140:
                            if ((0xfe000000feL & curCharBit) != 0L) {
                                if (kind > 65) {
                                    kind = 65;
                                }
                                this.stateSet[this.stateCount++] = 140;
                            }
                            continue;
                        case 144:
                            if ((0x1fe000001feL & curCharBit) != 0L) {
                                if (kind > 66) {
                                    kind = 66;
                                }
                                this.stateSet[this.stateCount++] = 144;
                            }
                            continue;
                        case 148:
                            if ((0x3fe000003feL & curCharBit) != 0L) {
                                if (kind > 67) {
                                    kind = 67;
                                }
                                this.stateSet[this.stateCount++] = 148;
                            }
                            continue;
                        case 152:
                            if ((0x7fe000007feL & curCharBit) != 0L) {
                                if (kind > 68) {
                                    kind = 68;
                                }
                                this.stateSet[this.stateCount++] = 152;
                            }
                            continue;
                        case 156:
                            if ((0xffe00000ffeL & curCharBit) != 0L) {
                                if (kind > 69) {
                                    kind = 69;
                                }
                                this.stateSet[this.stateCount++] = 156;
                            }
                            continue;
                        case 160:
                            if ((0x1ffe00001ffeL & curCharBit) != 0L) {
                                if (kind > 70) {
                                    kind = 70;
                                }
                                this.stateSet[this.stateCount++] = 160;
                            }
                            continue;
                        case 164:
                            if ((0x3ffe00003ffeL & curCharBit) != 0L) {
                                if (kind > 71) {
                                    kind = 71;
                                }
                                this.stateSet[this.stateCount++] = 164;
                            }
                            continue;
                        case 168:
                            if ((0x7ffe00007ffeL & curCharBit) != 0L) {
                                if (kind > 72) {
                                    kind = 72;
                                }
                                this.stateSet[this.stateCount++] = 168;
                            }
                            continue;
                        case 172:
                            if ((0xfffe0000fffeL & curCharBit) != 0L) {
                                if (kind > 73) {
                                    kind = 73;
                                }
                                this.stateSet[this.stateCount++] = 172;
                            }
                            continue;
                        case 176:
                            if ((0x1fffe0001fffeL & curCharBit) != 0L) {
                                if (kind > 74) {
                                    kind = 74;
                                }
                                this.stateSet[this.stateCount++] = 176;
                            }
                            continue;
                        case 180:
                            if ((0x3fffe0003fffeL & curCharBit) != 0L) {
                                if (kind > 75) {
                                    kind = 75;
                                }
                                this.stateSet[this.stateCount++] = 180;
                            }
                            continue;
                        case 184:
                            if ((0x7fffe0007fffeL & curCharBit) != 0L) {
                                if (kind > 76) {
                                    kind = 76;
                                }
                                this.stateSet[this.stateCount++] = 184;
                            }
                            continue;
                        case 188:
                            if ((0xffffe000ffffeL & curCharBit) != 0L) {
                                if (kind > 77) {
                                    kind = 77;
                                }
                                this.stateSet[this.stateCount++] = 188;
                            }
                            continue;
                        case 192:
                            if ((0x1ffffe001ffffeL & curCharBit) != 0L) {
                                if (kind > 78) {
                                    kind = 78;
                                }
                                this.stateSet[this.stateCount++] = 192;
                            }
                            continue;
                        case 196:
                            if ((0x3ffffe003ffffeL & curCharBit) != 0L) {
                                if (kind > 79) {
                                    kind = 79;
                                }
                                this.stateSet[this.stateCount++] = 196;
                            }
                            continue;
                        case 200:
                            if ((0x7ffffe007ffffeL & curCharBit) != 0L) {
                                if (kind > 80) {
                                    kind = 80;
                                }
                                this.stateSet[this.stateCount++] = 200;
                            }
                            continue;
                        case 204:
                            if ((0xfffffe00fffffeL & curCharBit) != 0L) {
                                if (kind > 81) {
                                    kind = 81;
                                }
                                this.stateSet[this.stateCount++] = 204;
                            }
                            continue;
                        case 208:
                            if ((0x1fffffe01fffffeL & curCharBit) != 0L) {
                                if (kind > 82) {
                                    kind = 82;
                                }
                                this.stateSet[this.stateCount++] = 208;
                            }
                            continue;
                        case 212:
                            if ((0x3fffffe03fffffeL & curCharBit) != 0L) {
                                if (kind > 83) {
                                    kind = 83;
                                }
                                this.stateSet[this.stateCount++] = 212;
                            }
                            continue;
                        case 216:
                            if ((0x7fffffe07fffffeL & curCharBit) != 0L) {
                                if (kind > 84) {
                                    kind = 84;
                                }
                                this.stateSet[this.stateCount++] = 216;
                            }
                            continue;
                        case 218:
                            // Entry states 218 and 255 repeat the 'B' and '~' handling of state 5.
                            if (this.curChar == 66) {
                                addStateRangeChecked(41, 76);
                            }
                            continue;
                        case 255:
                            if (this.curChar == 126) {
                                if (kind > 110) {
                                    kind = 110;
                                }
                                addStateRange(25, 30);
                            }
                            continue;
                        case 259:
                            // Continuations after '~': a backslash ends kind 117 in state 259 and
                            // '|' ends 119 in states 261 and 262, so "~/\" and "~||" are one token
                            // each.
                            if (this.curChar == 92 && kind > 117) {
                                kind = 117;
                            }
                            continue;
                        case 261:
                        case 262:
                            if (this.curChar == 124 && kind > 119) {
                                kind = 119;
                            }
                            continue;
                        case 263:
                            if (this.curChar == 124) {
                                this.stateSet[this.stateCount++] = 262;
                            }
                            continue;
                        case 265:
                            if (this.curChar == 92) {
                                this.stateSet[this.stateCount++] = 264;
                            }
                            continue;
                        case 275:
                            // '_' (95) links the underscore-separated kind 48 groups: 275 queues
                            // 276 and 277 queues 278.
                            if (this.curChar == 95) {
                                this.stateSet[this.stateCount++] = 276;
                            }
                            continue;
                        case 277:
                            if (this.curChar == 95) {
                                this.stateSet[this.stateCount++] = 278;
                            }
                            continue;
                        case 280:
                            // After "@~" from matchEscape, '|' or '^' ends kind 120, just as '&'
                            // does in the lower range.
                            if (this.curChar == 124) {
                                if (kind > 120) {
                                    kind = 120;
                                }
                            } else if (this.curChar == 94) {
                                if (kind > 120) {
                                    kind = 120;
                                }
                            }
                            continue;
                        default:
                            continue;
                    }
                    // Reached only by break, from states 74 and 76; kind 120 is assigned outright.
                    kind = 120;
                } while (s != startsAt);

            } else {
                // For codes 128 and up, the high byte selects the table, the word is (c & 255) >>
                // 6 and the bit is c & 63. For example, code 8800 gives high byte 34, word 1 and
                // bit 32.
                int hiByte = charC >> 8;

                int byteNum = (charC & 255) >> 6;
                long curCharBit2 = 1L << (charC & 63);
                do {
                    // Cases here end with break and no statement follows the switch, so no
                    // successor is queued unless the case queues one itself.
                    switch (this.stateSet[--s]) {
                        case 5: {
                            // State 5 for non-ASCII input: each class test is independent, and the
                            // "kind > N" guards keep the smallest kind. Two tests also queue
                            // paths: bitMask21 at high byte 34 queues 64 and 67 so a following '+'
                            // or '-' ends kind 123, and bitMask22 at high byte 0 acts like '~'
                            // with kind 110 and states 256 to 265.
                            if (inCharClassA(hiByte, byteNum, curCharBit2) && kind > 95) {
                                kind = 95;
                            }
                            if (hiByte == 0 && ((bitMask3[byteNum] & curCharBit2) != 0L) && kind > 96) {
                                kind = 96;
                            }
                            if (hiByte == 34 && ((bitMask4[byteNum] & curCharBit2) != 0L) && kind > 103) {
                                kind = 103;
                            }
                            if (hiByte == 34 && ((bitMask5[byteNum] & curCharBit2) != 0L) && kind > 105) {
                                kind = 105;
                            }
                            if (hiByte == 34 && ((bitMask6[byteNum] & curCharBit2) != 0L) && kind > 107) {
                                kind = 107;
                            }
                            if (inCharClassC(hiByte, byteNum, curCharBit2) && kind > 108) {
                                kind = 108;
                            }
                            if (inCharClassD(hiByte, byteNum, curCharBit2) && kind > 109) {
                                kind = 109;
                            }
                            if (hiByte == 34 && ((bitMask9[byteNum] & curCharBit2) != 0L) && kind > 111) {
                                kind = 111;
                            }
                            if (hiByte == 33 && ((bitMask10[byteNum] & curCharBit2) != 0L) && kind > 113) {
                                kind = 113;
                            }
                            if (hiByte == 33 && ((bitMask11[byteNum] & curCharBit2) != 0L) && kind > 114) {
                                kind = 114;
                            }
                            if (hiByte == 33 && ((bitMask12[byteNum] & curCharBit2) != 0L) && kind > 115) {
                                kind = 115;
                            }
                            if (hiByte == 33 && ((bitMask13[byteNum] & curCharBit2) != 0L) && kind > 116) {
                                kind = 116;
                            }
                            if (hiByte == 34 && ((bitMask14[byteNum] & curCharBit2) != 0L) && kind > 117) {
                                kind = 117;
                            }
                            if (hiByte == 33 && ((bitMask15[byteNum] & curCharBit2) != 0L) && kind > 118) {
                                kind = 118;
                            }
                            if (hiByte == 34 && ((bitMask16[byteNum] & curCharBit2) != 0L) && kind > 119) {
                                kind = 119;
                            }
                            if (hiByte == 34 && ((bitMask17[byteNum] & curCharBit2) != 0L) && kind > 121) {
                                kind = 121;
                            }
                            if (inCharClassB(hiByte, byteNum, curCharBit2) && kind > 124) {
                                kind = 124;
                            }
                            if (hiByte == 34 && ((bitMask21[byteNum] & curCharBit2) != 0L)) {
                                addStateRange(118, 119);
                            }
                            if (hiByte == 0 && ((bitMask22[byteNum] & curCharBit2) != 0L)) {
                                if (kind > 110) {
                                    kind = 110;
                                }
                                addStateRange(25, 30);
                            }
                        }
                        break;
                        case 14: {
                            if (inCharClassA(hiByte, byteNum, curCharBit2) && kind > 95) {
                                kind = 95;
                            }
                        }
                        break;
                        case 32: {
                            if ((inCharClassD(hiByte, byteNum, curCharBit2)) && kind > 109) {
                                kind = 109;
                            }
                        }
                        break;
                        case 40: {
                            // States 37 to 44 and 48 each accept one class and end one kind. The
                            // negated test breaks out of the switch early instead of nesting the
                            // assignment.
                            if (hiByte != 33 || ((bitMask12[byteNum] & curCharBit2) == 0L) || kind <= 115) {
                                break;
                            }
                            kind = 115;
                        }
                        break;
                        case 41: {
                            if (hiByte != 33 || ((bitMask13[byteNum] & curCharBit2) == 0L) || kind <= 116) {
                                break;
                            }
                            kind = 116;
                        }
                        break;
                        case 39: {
                            if (hiByte != 33 || ((bitMask11[byteNum] & curCharBit2) == 0L) || kind <= 114) {
                                break;
                            }
                            kind = 114;
                        }
                        break;
                        case 38: {
                            if (hiByte != 33 || ((bitMask10[byteNum] & curCharBit2) == 0L) || kind <= 113) {
                                break;
                            }
                            kind = 113;
                        }
                        break;
                        case 37: {
                            if (hiByte != 34 || ((bitMask9[byteNum] & curCharBit2) == 0L) || kind <= 111) {
                                break;
                            }
                            kind = 111;
                        }
                        break;
                        case 70: {
                            // State 70 mirrors the bitMask21 step of state 5, queuing the table
                            // entries at indices 118 and 119.
                            if (hiByte == 34 && ((bitMask21[byteNum] & curCharBit2) != 0L)) {
                                addStateRange(118, 119);
                            }
                        }
                        break;
                        case 26: {
                            if (hiByte == 34 && ((bitMask6[byteNum] & curCharBit2) != 0L) && kind > 107) {
                                kind = 107;
                            }
                        }
                        break;
                        case 27: {
                            if (inCharClassC(hiByte, byteNum, curCharBit2) && kind > 108) {
                                kind = 108;
                            }
                        }
                        break;
                        case 255: {
                            if ((hiByte == 0 && ((bitMask22[byteNum] & curCharBit2) != 0L))) {
                                if (kind > 110) {
                                    kind = 110;
                                }
                                addStateRange(25, 30);
                            }
                        }
                        break;
                        case 15: {
                            if (hiByte == 0 && ((bitMask3[byteNum] & curCharBit2) != 0L) && kind > 96) {
                                kind = 96;
                            }
                        }
                        break;
                        case 256: {
                            if ((inCharClassD(hiByte, byteNum, curCharBit2)) && kind > 117) {
                                kind = 117;
                            }
                        }
                        break;
                        case 43: {
                            if (hiByte != 33 || ((bitMask15[byteNum] & curCharBit2) == 0L) || kind <= 118) {
                                break;
                            }
                            kind = 118;
                        }
                        break;
                        case 22: {
                            if (hiByte == 34 && ((bitMask4[byteNum] & curCharBit2) != 0L) && kind > 103) {
                                kind = 103;
                            }
                        }
                        break;
                        case 23: {
                            if (hiByte == 34 && ((bitMask5[byteNum] & curCharBit2) != 0L) && kind > 105) {
                                kind = 105;
                            }
                        }
                        break;
                        case 42: {
                            if (hiByte != 34 || ((bitMask14[byteNum] & curCharBit2) == 0L) || kind <= 117) {
                                break;
                            }
                            kind = 117;
                        }
                        break;
                        case 261:
                            if (inCharClassC(hiByte, byteNum, curCharBit2) && kind > 119) {
                                kind = 119;
                            }
                            break;
                        case 44: {
                            if (hiByte != 34 || ((bitMask16[byteNum] & curCharBit2) == 0L) || kind <= 119) {
                                break;
                            }
                            kind = 119;
                        }
                        break;
                        case 53: {
                            if (inCharClassB(hiByte, byteNum, curCharBit2) && kind > 124) {
                                kind = 124;
                            }
                        }
                        break;
                        case 48: {
                            if (hiByte != 34 || ((bitMask17[byteNum] & curCharBit2) == 0L) || kind <= 121) {
                                break;
                            }
                            kind = 121;
                        }
                        break;
                    }
                } while (s != startsAt);
            }
            // Records the round's best kind at the index of the character just consumed, then
            // clears it for the next round. matchedPos only moves forward, so the last recorded
            // match is always the longest.
            if (kind != Integer.MAX_VALUE) {
                this.matchedKind = kind;
                this.matchedPos = startState;
                kind = Integer.MAX_VALUE;
            }
            // i3 counts the characters read so far, which is the method's return value.
            int i3 = startState + 1;
            // Swaps halves: the newly filled half becomes current, and writing restarts at the old
            // half's base. When s equals the new startsAt, no state survived and the scan stops.
            s = this.stateCount;
            this.stateCount = startsAt;
            // the state set is double-buffered in the two halves of stateSet
            startsAt = 279 - startsAt;
            if (s == startsAt) {
                return i3;
            }
            startState = i3;
            try {
                // Reads the next character for the next round; end of input stops the scan and
                // returns the count read so far.
                this.curChar = this.inputStream.readChar();
                continue;
            } catch (IOException ex) {
                return i3;
            }
        }
    }

    /**
     * Handles first characters whose long forms follow fixed spellings: "[%]", "[%%]", "^^" and
     * "@~". Each bit of validChars allows one such form; for example, the top bit allows kind 127
     * and the bit 0x4000000000000000L allows kind 126. It returns the number of characters read
     * and falls back to matchState from nextStateForChar's state when no fixed spelling completes.
     */
    public final int matchEscape(long validChars) {
        CharStream stream = this.inputStream;

        char c;
        try {
            this.curChar = stream.readChar();
            c = (char) this.curChar;
        } catch (IOException e1) {
            nextStateForChar(0, validChars);
            return 1;
        }

        if (c == 37) {
            // Without either bracket bit, a '%' is not special here and the general fallback runs
            // from index 1.
            if ((validChars & 0xc000000000000000L) == 0L) {
                return matchState(nextStateForChar(0, validChars), 1);
            }

            try {
                this.curChar = stream.readChar();
                c = (char) this.curChar;
            } catch (IOException e2) {
                // Input ended after "[%". Neither bracket bit maps to a state, so nothing is
                // recorded and the caller falls back to the preset "[" with one character backed
                // up.
                nextStateForChar(1, validChars & 0xc000000000000000L);
                return 2;
            }

            if (c == 37) {
                // A second '%' continues only if the "[%%]" bit is set; otherwise the automaton
                // resumes at index 2.
                if ((validChars & 0x8000000000000000L) == 0L) {
                    return matchState(nextStateForChar(1, validChars & 0xc000000000000000L), 2);
                }

                try {
                    this.curChar = stream.readChar();
                    c = (char) this.curChar;
                } catch (IOException e4) {
                    nextStateForChar(2, validChars & 0x8000000000000000L);
                    return 3;
                }

                // "[%%]" ends as kind 127 at index 3, four characters read.
                if (c == 93 && (validChars & 0x8000000000000000L) != 0L) {
                    return finishState(3, 127);
                }

                // Any other character after "[%%" resumes the automaton at index 3. With only the
                // bracket bit left, nextStateForChar yields -1, so the preset kind decides.
                return matchState(nextStateForChar(2, validChars & 0x8000000000000000L), 3);
            } else {
                // "[%]" ends as kind 126 at index 2.
                if (c == 93 && (validChars & 0x4000000000000000L) != 0L) {
                    return finishState(2, 126);
                }

                return matchState(nextStateForChar(1, validChars & 0xc000000000000000L), 2);
            }
        } else if (c == '^') {
            // "^^" ends as kind 98 at index 1, two characters read.
            if ((validChars & 0x400000000L) != 0L) {
                return finishState(1, 98);
            }
        } else {
            if (c == '~') {
                // "@~" records kind 112 and continues from state 280, where '&', '|' or '^' extend
                // it to kind 120.
                if ((validChars & 0x1000000000000L) != 0L) {
                    return branchOnChar(1, 112, 280);
                }
            }
        }

        // No fixed spelling applied: the automaton runs from the mapped start state, or dies at
        // once when the mapping gives -1.
        return matchState(nextStateForChar(0, validChars), 1);
    }

    /**
     * Records kind as the fallback at index pos, reads the next character and continues the
     * automaton from state at index pos + 1. It returns the count of characters read, which is pos
     * + 1 if the stream ends first.
     */
    public final int branchOnChar(int pos, int kind, int state) {
        this.matchedKind = kind;
        this.matchedPos = pos;
        try {
            this.curChar = this.inputStream.readChar();
        } catch (IOException e) {
            return pos + 1;
        }

        return matchState(state, pos + 1);
    }

    /**
     * Records kind ending at index pos and reads nothing more; the return value pos + 1 is the
     * number of characters in the token.
     */
    public final int finishState(int pos, int kind) {
        this.matchedKind = kind;
        this.matchedPos = pos;
        return pos + 1;
    }

    /**
     * Maps the gate bits in bitMask to the automaton state where matching resumes; the first bit
     * found in the order below wins. For stateCode 0, the bit passed for '@' also presets kind
     * 125, which is why a lone '@' still yields a token. The result is -1 when no bit applies or
     * stateCode is above 1, and matchState treats -1 as a state with no transitions.
     */
    public final int nextStateForChar(int stateCode, long bitMask) {
        if (stateCode == 0) {
            if ((0x40000000L & bitMask) != 0L) {
                return 268;
            } else if ((0x2000000L & bitMask) != 0L) {
                return 46;
            } else if ((0x40000000000L & bitMask) != 0L) {
                return 24;
            } else if ((0x20000000L & bitMask) != 0L) {
                return 279;
            } else if ((0x1000000000000L & bitMask) != 0L) {
                this.matchedKind = 125;
                return 73;
            } else if ((0x10000000000L & bitMask) != 0L) {
                return 247;
            } else if ((0x1000000000L & bitMask) != 0L) {
                return 19;
            } else {
                return -1;
            }
        }

        if (stateCode == 1) {
            // After one consumed character, only the "@~" bit leads anywhere, to state 280.
            if ((0x1000000000000L & bitMask) != 0L) {
                return 280;
            } else {
                return -1;
            }
        }

        return -1;
    }
}
