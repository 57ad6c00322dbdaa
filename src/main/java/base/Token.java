package base;

/** One token from the expression tokenizer: its kind, text and 1-based start and end positions. */
public class Token {
    public int kind;
    public String image;
    public int beginLine;
    public int beginColumn;
    public int endLine;
    public int endColumn;
}
