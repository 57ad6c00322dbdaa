package www.maliat.af;

import static org.junit.Assert.assertEquals;

import app.parser.CharStream;
import app.parser.QueryTokenManager;

import base.Token;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The expression tokenizer. No input reaches its lexical error (TokenMgrException): a first
 * character that starts no token becomes a kind-131 token of its own, and every longer scan has
 * recorded a match before it can fail, so the error branch of getNextToken is left untested.
 */
public class QueryTokenManagerTest {

    /** Every token up to and including the kind-0 end token, as "kind image line:column". */
    private static List<String> tokens(String text) {
        QueryTokenManager tokens = new QueryTokenManager(new CharStream(text));
        List<String> out = new ArrayList<>();
        Token t;
        do {
            t = tokens.getNextToken();
            out.add(t.kind + " " + t.image + " " + t.beginLine + ":" + t.beginColumn);
        } while (t.kind != 0 && out.size() < 50);
        return out;
    }

    @Test
    public void tokenizesAnExpression() {
        assertEquals(List.of("122 sin 1:1", "89 ( 1:4", "122 x 1:5", "90 ) 1:6", "93 + 1:7", "48 2 1:8",
                "98 ^^ 1:9", "48 3 1:11", "0  1:12"), tokens("sin(x)+2^^3"));
        assertEquals(List.of("0  1:1"), tokens(""));
    }

    @Test
    public void endOfInputInsideLongerTokens() {
        // "[%" is no "[%]": the '[' stands alone and the '%' is read again as its own token.
        assertEquals(List.of("128 [ 1:1", "101 % 1:2", "0  1:3"), tokens("[%"));
        assertEquals(List.of("127 [%%] 1:1", "0  1:5"), tokens("[%%]"));
        assertEquals(List.of("112 @~ 1:1", "0  1:3"), tokens("@~"));
        assertEquals(List.of("125 @ 1:1", "0  1:2"), tokens("@"));
        assertEquals(List.of("98 ^^ 1:1", "0  1:3"), tokens("^^"));
        assertEquals(List.of("97 ^ 1:1", "0  1:2"), tokens("^"));
        assertEquals(List.of("107 >= 1:1", "0  1:3"), tokens(">="));
        assertEquals(List.of("106 > 1:1", "0  1:2"), tokens(">"));
        // A character that starts no token is handed on as kind 131, not as a lexical error.
        assertEquals(List.of("48 1 1:1", "131 € 1:2", "0  1:3"), tokens("1€"));
    }

    @Test
    public void positionsAcrossLines() {
        assertEquals(List.of("122 a 1:1", "122 b 2:1", "122 c 3:1", "122 d 4:2", "0  5:1"),
                tokens("a\nb\rc\r\n\td  \n"));
        // A token ends on its last character.
        Token sin = new QueryTokenManager(new CharStream("sin(x)")).getNextToken();
        assertEquals("1:3", sin.endLine + ":" + sin.endColumn);
        // Whitespace alone gives just the end token, just past it.
        assertEquals(List.of("0  2:2"), tokens(" \n "));
    }
}
