// Stand-in for the PSPDFKit SDK (commercial, not served): an annotation reference that survives
// parcelling (page index and position in that page's annotation list).
package com.pspdfkit.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.Single;

import java.util.List;

public class ParceledAnnotation implements Parcelable {
    public static final Creator<ParceledAnnotation> CREATOR = new Creator<ParceledAnnotation>() {
        @Override
        public ParceledAnnotation createFromParcel(Parcel in) {
            return new ParceledAnnotation(in.readInt(), in.readInt());
        }

        @Override
        public ParceledAnnotation[] newArray(int size) {
            return new ParceledAnnotation[size];
        }
    };

    private final int pageIndex;
    private final int position;

    public ParceledAnnotation(Annotation annotation) {
        this.pageIndex = annotation.getPageIndex();
        PdfDocument document = annotation.getInternalDocument();
        // Position among the annotations the document holds for that page; -1 while detached.
        this.position = document == null ? -1
                : document.getAnnotationProvider().getAnnotations(pageIndex).indexOf(annotation);
    }

    private ParceledAnnotation(int pageIndex, int position) {
        this.pageIndex = pageIndex;
        this.position = position;
    }

    /** Finds the annotation again in the given document. */
    public Single<Annotation> loadAnnotation(InternalPdfDocument document) {
        return Single.fromCallable(() -> {
            List<Annotation> annotations = document.getAnnotationProvider().getAnnotations(pageIndex);
            if (position < 0 || position >= annotations.size()) {
                throw new IllegalStateException("Annotation not found on page " + pageIndex);
            }
            return annotations.get(position);
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(position);
    }
}
