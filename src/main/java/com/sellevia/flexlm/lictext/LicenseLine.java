package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/***********************************************************************
 *                   
 * Name:       LicenseLine
**********************************************************************/

public class LicenseLine implements FlexlmConstants, FlexlmInternalConstants {
	/*
	 * line: the entire text of the line from the license file
	 */

	private String line = "";

	/**
	 * Reads one logical line: a keyword line plus every non-keyword line after it, or a single
	 * comment or unknown line. lineNumber is the count of lines already consumed before this read.
	 */
	protected LicenseLine(LineNumberReader data, String filename)
			throws IOException {
		lineNumber = data.getLineNumber();
		this.filename = filename;
		StringBuffer buffer = new StringBuffer();
		boolean linePending = false;
		String s = null;

		while (true) {
			if (linePending) {
				// Marks before each possible continuation so reset() can hand a following keyword
				// or comment line to the next LicenseLine. reset() fails if the line read after
				// the mark exceeds 10000 characters.
				data.mark(10000);
			}
			s = data.readLine();
			if (s == null) {
				// Only an end of file before any text leaves line null. If a keyword line was
				// pending, line is rebuilt from buffer below.
				this.line = null;
				break;
			}
			int lineType = getLineType(s);
			// no keyword at the start: a continuation or a stand-alone line
			boolean isOpts = (lineType == 0);
			if (linePending) {
				if (isOpts) {
					// cont. a pending line
				} else {
					// not a cont. line. Leave it for the next read.
					data.reset();
					break;
				}
			} else {
				if (isOpts) {
					// A lone unknown or blank line is kept whole with type 0 and is not
					// tokenized here; TokenizedOptionsLine tokenizes an options line.
					this.type = lineType;
					buffer.append(s);
					break;
				} else {
					// first line of a keyword line
				}
			}

			// Reached only when nothing is pending, since a comment after a keyword line ends it
			// at the reset above.
			if (lineType == 8) {
				// a comment line stands alone
				this.type = lineType;
				buffer.append(s);
				break;
			}

			// the first keyword line determines the type
			if (!linePending && !isOpts) {
				this.type = lineType;
				// From here on any type-0 line, blank ones included, is appended as a
				// continuation; a trailing backslash is not required.
				linePending = true;
			}

			String line_token = s.trim();

			// remove line-continuation slash and
			// trailing blanks, if any.
			if (line_token.endsWith("\\")) {
				line_token = line_token.substring(0,
						line_token.length() - 1).trim();
			}
			// Pieces are joined by one space, e.g. "FEATURE f \" then "  1.0" gives " FEATURE f
			// 1.0", trimmed below.
			buffer.append(" " + line_token);
		}
		if (buffer.length() > 0) {
			this.line = (new String(buffer)).trim();
			// Neither comments nor unknown lines are tokenized
			if (this.type != 8
					&& this.type != 0) {
				tokens = tokenizeLine(this.line);
			}
		}
	}

	/*
	 * accessors
	 */

	protected String getLine() {
		return line;
	}

	protected int getLineNumber() {
		return lineNumber;
	}

	protected Vector getTokens() {
		return tokens;
	}

	protected int getType() {
		return type;
	}

	protected String getFilename() {
		return filename;
	}

	/* false once the end of the file was reached */
	protected boolean hasContent() {
		return this.line != null;
	}

	/*
	 * type codes: 0 unknown/blank/continuation, 1 SERVER, 2 VENDOR,
	 * 3 PACKAGE, 4 FEATURE, 5 UPGRADE, 6 USE_SERVER, 8 comment
	 */
	private static int getLineType(String line) {
		int thisType = 0;

		String tline = line.trim();
		if (tline.length() > 0) {
			if (tline.startsWith("SERVER ")) {
				thisType = 1;
			} else if (tline.startsWith("VENDOR ")
					|| tline.startsWith("DAEMON ")) {
				thisType = 2;
			} else if (tline.startsWith("PACKAGE ")) {
				thisType = 3;
			} else if (tline.startsWith("FEATURE ")
					|| tline.startsWith("INCREMENT ")) {
				thisType = 4;
			} else if (tline.startsWith("UPGRADE ")) {
				thisType = 5;
			} else if (tline.equals("USE_SERVER")
					|| tline.startsWith("USE_SERVER ")) {
				thisType = 6;
			} else if (tline.startsWith("#")) {
				thisType = 8;
			}
		}
		return (thisType);
	}

	// tokens on single line
	protected static Vector tokenizeLine(String line) {
		Vector resultVector = new Vector();
		String delimeters = " \"\t\r\n\f"; // include quotes and whitespace
		String quotedDelimeters = "\"\\"; // prevent reading beyond ends quotes
		StringBuffer quotedString;
		StringTokenizer lineTokenizer = new StringTokenizer(line, delimeters,
				true);
		String currentToken;
		// Counts delimiter tokens too, so equalsTokenPosition + 1 means a quote right after key=
		// with no space, e.g. NOTICE="x y" gives "NOTICE", "=", "x y".
		int tokenPositionInLine = -1;
		int equalsTokenPosition = -2;
		while (lineTokenizer.hasMoreTokens()) {
			++tokenPositionInLine;
			/* move on to next token, delimeters are returned too */
			currentToken = lineTokenizer.nextToken(delimeters);
			if (!isDelimeter(currentToken, delimeters)) {
				// check for key=value
				// note if the '=' is the first char, treat it as stanalone
				int equalsInd = currentToken.indexOf('=');
				if (equalsInd > 0) {
					resultVector.add(currentToken.substring(0, equalsInd));
					resultVector.add("=");
					resultVector.add(currentToken.substring(equalsInd + 1));
					equalsTokenPosition = tokenPositionInLine;
				} else
					resultVector.add(currentToken);
			}
			/* deal with the delimeters */
			else if (currentToken.equals("\"")) {
				/* drop the empty value left by key="..." */
				if ((tokenPositionInLine == (equalsTokenPosition + 1))
						&& (resultVector.elementAt(resultVector.size() - 1))
								.equals(""))
					resultVector.removeElementAt(resultVector.size() - 1);
				quotedString = new StringBuffer();
				boolean foundClosingQuote = false;
				while (lineTokenizer.hasMoreTokens()) {
					String quotedToken = lineTokenizer
							.nextToken(quotedDelimeters);

					if (!isDelimeter(quotedToken, quotedDelimeters)) {
						quotedString.append(quotedToken);
					} else {
						if (quotedToken.equals("\\")) {
							String escapedToken = lineTokenizer
									.nextToken(quotedDelimeters);
							if (escapedToken.equals("\"")) {
								quotedString.append(escapedToken);
							} else {
								quotedString.append(quotedToken);
								quotedString.append(escapedToken);
							}
						} else {
							// we found the closing quote
							resultVector.add(new String(quotedString));
							foundClosingQuote = true;
							break;
						}
					}
				}
				// just in case we didnt find trailing quote...
				if (!foundClosingQuote)
					resultVector.add(new String(quotedString));
			}
		}
		return resultVector;
	}

	// true if token is one of delimeters
	private static boolean isDelimeter(String token, String delimeters) {
		return (delimeters.indexOf(token) != -1);
	}

	/**
	 * Tokens before the first keyword become positional parameters. Each keyword maps to the token
	 * after "=", whitespace normalized, or to "" when no "=" follows; a repeated keyword keeps its
	 * last value. With keywordNames null every token is positional and keywordParameters stays
	 * null. tokens must be set: for types other than 0 and 8, and for an options line.
	 */
	protected void findPositionalsAndKeywordValues(String[] keywordNames) {

		// start at position 0 if no option name;
		int firstKeywordPosition = nextKeywordPosition(keywordNames, 0);

		if (firstKeywordPosition == -1) {
			// no keywords found
			setPositionalParameters(0, tokens.size());
		} else {
			setPositionalParameters(0, firstKeywordPosition);

			keywordParameters = new Hashtable();
			int currentKeywordPosition = firstKeywordPosition;
			int position;
			while (true) {
				String nextToken = tokenAfter(currentKeywordPosition);
				if (nextToken == null) {
					// reached end, put null string as value.
					keywordParameters.put(
							tokens.elementAt(currentKeywordPosition), "");
					break;
				} else if (nextToken.equals("=")) {
					String value = tokenAfter(currentKeywordPosition + 1);
					if (value == null) {
						// A keyword whose "=" is the last token fails here.
						throw new RuntimeException("bad tokens:\n"
								+ this.toString());
					}

					keywordParameters.put(tokens
							.elementAt(currentKeywordPosition),
							LicenseElement.normalizeWhitespace(value, true));
				} else {
					// next token is not "=", no token value.
					keywordParameters.put(tokens
							.elementAt(currentKeywordPosition), "");
				}

				// if we didn't find any more option names, nextKeywordPosition
				// returns -1
				position = nextKeywordPosition(keywordNames,
						currentKeywordPosition + 1);
				if (position == -1) {
					break;
				}
				currentKeywordPosition = position;
			}
		} // end else keywrds
	}

	private String tokenAfter(int tokenPosition) {
		// Null when tokenPosition is the last index or beyond.
		if (tokenPosition + 1 >= tokens.size()) {
			return (null);
		} else
			return ((String) tokens.elementAt(tokenPosition + 1));
	}

	private int nextKeywordPosition(String[] keywordNames, int start) {
		if ((keywordNames == null) || (start >= tokens.size()))
			return (-1);
		else
			for (int i = start; i < tokens.size(); ++i)
				for (int j = 0; j < keywordNames.length; ++j) {
					if (tokens.elementAt(i).equals(keywordNames[j]))
						return (i);
				}
		return (-1);
	}

	/**
	 * Rejoins "k", "=", "v" as "k=v" so positionals keep their written form; an "=" with nothing
	 * after stays a separate token.
	 */
	private void setPositionalParameters(int startPosition,
			int endPosition) {
		positionalParameters = new Vector();
		int i = startPosition;
		String positionalPair = null;
		int nextIToUse = 0;
		while (i < endPosition) {
			positionalPair = (String) tokens.elementAt(i);
			if (tokens.size() > i + 1) {
				// rejoin a key=value pair split by the tokenizer
				if (tokens.elementAt(i + 1).equals("=")
						&& tokens.size() > i + 2) {
					positionalPair += "=" + tokens.elementAt(i + 2);
					nextIToUse = i + 3;
				} else {
					nextIToUse = i + 1;
				}
			} else {
				// last token
				nextIToUse = ++i;
			}
			positionalPair = LicenseElement.normalizeWhitespace(
					positionalPair, true);

			positionalParameters.add(positionalPair);
			i = nextIToUse;
		}
	}

	protected Vector getPositionalParameters() {
		// this returns null if no positionals -- to indicate error.
		return positionalParameters;
	}

	protected Hashtable getKeywordParameters() {
		return keywordParameters;
	}

	public String toString() {
		return "LicenseLine{\n" + "line=" + getLine() + "\n"
				+ "tokens=" + tokenString() + "\n" + "lineNumber="
				+ getLineNumber() + "\n" + "filename="
				+ ((filename == null) ? "null" : filename) + "\n"
				+ "type=" + typeString() + "\n" + "positionalParameters="
				+ positionalParametersString() + "\n" + "keywordParameters="
				+ keywordParametersString() + "\n}";
	}

	private String keywordParametersString() {
		if (keywordParameters == null) {
			return "none";
		} else {
			return keywordParameters.toString();
		}
	}

	private String dumpStringVector(Vector theVector) {
		if ((theVector == null) || (theVector.size() == 0)) {
			return "none";
		} else {
			StringBuffer buf = new StringBuffer();
			for (int toke = 0; toke < theVector.size(); toke++) {
				buf.append("  " + theVector.elementAt(toke) + "\n");
			}
			return new String(buf);
		}
	}

	private String positionalParametersString() {
		if (positionalParameters == null) {
			return "none";
		} else {
			return dumpStringVector(positionalParameters);
		}
	}

	private String tokenString() {
		// If for some reason we blew off the tokenize step,
		// then tokens is still null. That's ok.
		// Print as "none" then.
		return dumpStringVector(tokens);
	}

	/**
	 * Codes 5 and 8 fall through to "undefined type".
	 */
	private String typeString() {
		if (type == 1) {
			return "SERVER";
		} else if (type == 2) {
			return "VENDOR";
		} else if (type == 3) {
			return "PACKAGE";
		} else if (type == 4) {
			return "FEATURE";
		} else if (type == 6) {
			return "USE_SERVER";
		} else if (type == 0) {
			return "UNKNOWN";
		}
		return "undefined type: " + type;
	}

	
	private String filename;

	private int lineNumber;

	private int type;

	protected Vector tokens;
	
	private Vector positionalParameters;
	private Hashtable keywordParameters;
}
