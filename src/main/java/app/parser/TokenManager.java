package app.parser;

import base.Token;

/** Source of tokens; QueryTokenManager is the one implementation. */
public interface TokenManager {

    /** Returns the next token; at the end of input a token of kind 0. */
    Token getNextToken();
}
