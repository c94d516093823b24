// Stand-in for the PSPDFKit SDK (commercial, not served): writes the document a ProcessorTask
// describes. The stand-in writes a new one-page PDF of the page's size; each image on the page is
// embedded as a JPEG at its position.
package com.pspdfkit.document.processor;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This stub writes only a new one-page PDF built from the task's page, with objects 1 to 4 for
 * catalog, page tree, page and content stream, and each image stored as a JPEG at quality 90 in
 * objects numbered from 5. PSPDFKit's processor can also change existing documents.
 */
public final class PdfProcessor {
    private PdfProcessor() {
    }

    public static void processDocument(ProcessorTask task, File outputFile) throws IOException {
        NewPage page = task.newPage;
        List<byte[]> objects = new ArrayList<>();
        StringBuilder content = new StringBuilder();
        StringBuilder xObjects = new StringBuilder();
        int firstImage = 5;
        for (int i = 0; i < page.images.size(); i++) {
            PageImage image = page.images.get(i);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            image.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            String header = String.format(Locale.US, "<< /Type /XObject /Subtype /Image /Width %d /Height %d"
                            + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length %d >>\nstream\n",
                    image.bitmap.getWidth(), image.bitmap.getHeight(), jpeg.size());
            objects.add(concat(ascii(header), jpeg.toByteArray(), ascii("\nendstream")));
            xObjects.append(String.format(Locale.US, "/Im%d %d 0 R ", i, firstImage + i));
            content.append(String.format(Locale.US, "q %.2f 0 0 %.2f %.2f %.2f cm /Im%d Do Q\n",
                    image.position.width(), Math.abs(image.position.top - image.position.bottom),
                    image.position.left, Math.min(image.position.top, image.position.bottom), i));
        }
        byte[] contentBytes = ascii(content.toString());
        List<byte[]> all = new ArrayList<>();
        all.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        all.add(ascii("<< /Type /Pages /Kids [3 0 R] /Count 1 >>"));
        all.add(ascii(String.format(Locale.US, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 %.2f %.2f]"
                + " /Resources << /XObject << %s>> >> /Contents 4 0 R >>", page.pageSize.width, page.pageSize.height, xObjects)));
        all.add(concat(ascii("<< /Length " + contentBytes.length + " >>\nstream\n"), contentBytes, ascii("endstream")));
        all.addAll(objects);
        writePdf(all, outputFile);
    }

    private static void writePdf(List<byte[]> objects, File outputFile) throws IOException {
        try (OutputStream out = new FileOutputStream(outputFile)) {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            pdf.write(ascii("%PDF-1.4\n"));
            long[] offsets = new long[objects.size()];
            for (int i = 0; i < objects.size(); i++) {
                offsets[i] = pdf.size();
                pdf.write(ascii((i + 1) + " 0 obj\n"));
                pdf.write(objects.get(i));
                pdf.write(ascii("\nendobj\n"));
            }
            long xref = pdf.size();
            StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (long offset : offsets) {
                table.append(String.format(Locale.US, "%010d 00000 n \n", offset));
            }
            table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            pdf.write(ascii(table.toString()));
            out.write(pdf.toByteArray());
        }
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
