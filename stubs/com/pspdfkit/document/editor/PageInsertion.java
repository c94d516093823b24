// Stand-in for the PSPDFKit SDK (commercial, not served): adds blank pages to a PDF file as an
// incremental update. Each new page object is appended, the page tree's root is rewritten with the
// page among its kids and a count one higher, and a new cross-reference section and trailer
// follow. The pages' contents stay empty (images placed on a NewPage are not drawn). A file whose
// catalog or page tree sits in a compressed object stream is not handled: saving fails with an
// IOException.
package com.pspdfkit.document.editor;

import com.pspdfkit.document.processor.NewPage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PageInsertion {
    private static final Pattern OBJECT = Pattern.compile("(?<![0-9])(\\d+)\\s+(\\d+)\\s+obj\\b");
    private static final Pattern CATALOG = Pattern.compile("/Type\\s*/Catalog(?![A-Za-z0-9])");
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+(\\d+)\\s+R");

    final int pageIndex;
    final NewPage page;

    PageInsertion(int pageIndex, NewPage page) {
        this.pageIndex = pageIndex;
        this.page = page;
    }

    /** The file with the pages added in order; each index counts the pages added before it. */
    static byte[] apply(byte[] data, List<PageInsertion> insertions) throws IOException {
        for (PageInsertion insertion : insertions) {
            data = insertion.apply(data);
        }
        return data;
    }

    private byte[] apply(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int highest = 0;
        String catalog = null;
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            highest = Math.max(highest, Integer.parseInt(object.group(1)));
            String body = body(text, object.end());
            if (CATALOG.matcher(body).find()) {
                catalog = body;
            }
        }
        Matcher pagesRef = catalog == null ? null : Pattern.compile("/Pages\\s+(\\d+)\\s+(\\d+)\\s+R").matcher(catalog);
        if (pagesRef == null || !pagesRef.find()) {
            throw new IOException("The document has no page tree.");
        }
        String pagesId = pagesRef.group(1);
        String pagesGeneration = pagesRef.group(2);
        String pages = lastBody(text, pagesId, pagesGeneration);
        Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(pages);
        Matcher count = Pattern.compile("/Count\\s+(\\d+)").matcher(pages);
        if (!kids.find() || !count.find()) {
            throw new IOException("The page tree has no kids or count.");
        }
        List<String> references = new ArrayList<>();
        Matcher ref = REF.matcher(kids.group(1));
        while (ref.find()) {
            references.add(ref.group());
        }
        int newId = highest + 1;
        // A tree with intermediate nodes gets the page at the end of its root.
        int position = references.size() == Integer.parseInt(count.group(1))
                ? Math.max(0, Math.min(pageIndex, references.size())) : references.size();
        references.add(position, newId + " 0 R");
        String newPages = pages.substring(0, kids.start()) + "/Kids [" + String.join(" ", references) + "]"
                + pages.substring(kids.end());
        Matcher newCount = Pattern.compile("/Count\\s+(\\d+)").matcher(newPages);
        newCount.find();
        newPages = newPages.substring(0, newCount.start()) + "/Count " + (Integer.parseInt(count.group(1)) + 1)
                + newPages.substring(newCount.end());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(data);
        if (data.length > 0 && data[data.length - 1] != '\n') {
            out.write('\n');
        }
        int pagesOffset = out.size();
        write(out, pagesId + " " + pagesGeneration + " obj" + newPages + "endobj\n");
        int pageOffset = out.size();
        write(out, String.format(Locale.US, "%d 0 obj\n<< /Type /Page /Parent %s %s R /MediaBox [0 0 %.2f %.2f] /Resources << >> >>\nendobj\n",
                newId, pagesId, pagesGeneration, page.getPageSize().width, page.getPageSize().height));
        int xref = out.size();
        write(out, "xref\n" + pagesId + " 1\n" + String.format(Locale.US, "%010d %05d n \n", pagesOffset, Integer.parseInt(pagesGeneration))
                + newId + " 1\n" + String.format(Locale.US, "%010d 00000 n \n", pageOffset));
        write(out, "trailer\n<< /Size " + (newId + 1) + " " + trailerEntries(text) + ">>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    /** /Root, /Info and /ID of the last trailer, and /Prev when the file has a cross-reference. */
    private static String trailerEntries(String text) {
        StringBuilder entries = new StringBuilder();
        for (String key : new String[]{"Root", "Info"}) {
            Matcher matcher = Pattern.compile("/" + key + "\\s+(\\d+\\s+\\d+\\s+R)").matcher(text);
            String last = null;
            while (matcher.find()) {
                last = matcher.group(1);
            }
            if (last != null) {
                entries.append('/').append(key).append(' ').append(last).append(' ');
            }
        }
        Matcher startxref = Pattern.compile("startxref\\s+(\\d+)").matcher(text);
        String prev = null;
        while (startxref.find()) {
            prev = startxref.group(1);
        }
        if (prev != null) {
            entries.append("/Prev ").append(prev).append(' ');
        }
        return entries.toString();
    }

    private static String lastBody(String text, String id, String generation) throws IOException {
        Matcher matcher = Pattern.compile("(?<![0-9])" + id + "\\s+" + generation + "\\s+obj\\b").matcher(text);
        int start = -1;
        while (matcher.find()) {
            start = matcher.end();
        }
        if (start < 0) {
            throw new IOException("Object " + id + " is missing.");
        }
        return body(text, start);
    }

    private static String body(String text, int start) {
        int end = text.indexOf("endobj", start);
        return text.substring(start, end < 0 ? text.length() : end);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
