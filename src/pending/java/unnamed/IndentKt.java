/*
 * String helpers for indentation. prependIndent maps each line through a four-space prefix lambda
 * and joins the results with newlines. trimIndent finds the smallest leading-whitespace width
 * among non-blank lines and cuts that many characters from every kept line. trimMargin removes
 * each line's leading whitespace together with a following '|'. Both trim functions drop a blank
 * first or last line and join the remaining lines with a newline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IndentKt extends Layouts {

    // Prefixes every line with four spaces.
    public static String prependIndent(final String text) {
        SequenceSource lines = new SequenceSource(text, 4);
        StringLambda addIndent = new StringLambda("    ", 3);
        return Sequences.joinToString(new MappedSequence(lines, addIndent), "\n");
    }

    /**
     * Example: the lines "", "    a", "      b" and "  " give indents 4 and 6, so the minimum is
     * 4. The blank first and last lines are dropped, and the result is "a\n  b".
     */
    public static String trimIndent(final String text) {
        List list = StringExtensions.lines(text);
        ArrayList nonBlankLines = new ArrayList<>();
        Iterator iterator = list.iterator();

        // Blank lines take no part in the minimum, so a whitespace-only line inside the text
        // cannot force the minimum to zero.
        while (iterator.hasNext()) {
            Object line = iterator.next();
            if (!StringExtensions.isBlank((String) line)) {
                nonBlankLines.add(line);
            }
        }

        ArrayList indents = new ArrayList<>(Sizes.sizeOrDefault(nonBlankLines, 10));
        iterator = nonBlankLines.iterator();

        while (iterator.hasNext()) {
            String it = (String) iterator.next();
            int length = it.length();
            int firstNonWs = -1;

            for (int i = 0; i < length; i++) {
                if (!CharUtils.isWhitespace(it.charAt(i))) {
                    firstNonWs = i;
                    break;
                }
            }

            // A line with no non-whitespace character counts its whole length as indent.
            if (firstNonWs == -1) {
                firstNonWs = it.length();
            }
            indents.add(Integer.valueOf(firstNonWs));
        }

        Iterator indentIterator = indents.iterator();
        Comparable minimum;
        if (!indentIterator.hasNext()) {
            minimum = null;
        } else {
            minimum = (Comparable) indentIterator.next();
            while (indentIterator.hasNext()) {
                Comparable candidate = (Comparable) indentIterator.next();
                if (minimum.compareTo(candidate) > 0) {
                    minimum = candidate;
                }
            }
        }

        Integer minimumIndentInt = (Integer) minimum;
        // With no non-blank lines the minimum defaults to 0, so nothing is cut.
        int minimumIndent = minimumIndentInt != null ? (int) minimumIndentInt : 0;

        int capacity = text.length();
        list.size();
        int index = 0;

        int lastIndex = list.size() - 1;
        ArrayList trimmedLines = new ArrayList<>();

        for (Object obj : list) {
            int nextIndex = index + 1;

            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }

            String line = (String) obj;
            String trimmedLine;
            // Blank first and last lines are dropped.
            if (index != 0 && index != lastIndex || !StringExtensions.isBlank(line)) {
                if (minimumIndent < 0) {
                    Failures.failArgument(InlineHelpers.wrapInt(minimumIndent, "Requested character count ", " is less than zero."));
                    return null;
                }
                // The cut is capped at the line's length, so minimum 4 on an interior line "  "
                // yields an empty line instead of failing.
                int drop = line.length();
                if (minimumIndent <= drop) {
                    drop = minimumIndent;
                }
                trimmedLine = line.substring(drop);
            } else {
                trimmedLine = null;
            }

            if (trimmedLine != null) {
                trimmedLines.add(trimmedLine);
            }

            index = nextIndex;
        }

        StringBuilder sb = new StringBuilder(capacity);
        Joining.joinTo(trimmedLines, sb, "\n", null, null, null, 124);
        return sb.toString();
    }

    /**
     * Example: "\n   |a\n  |  b\n" gives "a\n  b". The blank first and last lines are dropped, and
     * each line loses its leading whitespace and the '|' after it.
     */
    public static String trimMargin(final String text) {
        // The margin prefix must be non-blank; here it is the fixed "|".
        if (!StringExtensions.isBlank("|")) {
            List lines = StringExtensions.lines(text);
            int capacity = text.length();
            lines.size();
            int lastIndex = lines.size() - 1;
            ArrayList destination = new ArrayList<>();
            Iterator iterator = lines.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = i + 1;
                if (i < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
                String it = (String) item;
                if (i != 0 && i != lastIndex || !StringExtensions.isBlank(it)) {
                    int length = it.length();
                    int j = 0;
                    while (true) {
                        // A line made only of whitespace gets j = -1 and is kept unchanged.
                        if (j >= length) {
                            j = -1;
                            break;
                        }
                        if (!CharUtils.isWhitespace(it.charAt(j))) {
                            break;
                        }
                        j++;
                    }

                    String lineWithStrippedMargin;
                    // Lines with no '|' right after their indentation are kept whole, indentation
                    // included.
                    if (j == -1 || !TextMatching.startsWithAt(it, j, "|", false)) {
                        lineWithStrippedMargin = null;
                    } else {
                        lineWithStrippedMargin = it.substring("|".length() + j);
                    }
                    if (lineWithStrippedMargin != null) {
                        it = lineWithStrippedMargin;
                    }
                } else {
                    it = null;
                }

                if (it != null) {
                    destination.add(it);
                }

                i = nextIndex;
            }

            StringBuilder sb = new StringBuilder(capacity);
            Joining.joinTo(destination, sb, "\n", null, null, null, 124);
            return sb.toString();
        }

        Failures.failRequire("marginPrefix must be non-blank string.");
        return null;
    }

    protected IndentKt() {
        super(0);
    }
}
