// Stand-in for the PSPDFKit SDK (commercial, not served): reads selected text aloud with the
// platform's text-to-speech engine.
package com.pspdfkit.internal;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public final class SpeechUtils {
    private static TextToSpeech textToSpeech;

    private SpeechUtils() {
    }

    public static synchronized void speak(Context context, String text) {
        stop();
        final TextToSpeech[] engine = new TextToSpeech[1];
        engine[0] = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                engine[0].speak(text, TextToSpeech.QUEUE_FLUSH, null, "pspdfkit-selection");
            }
        });
        textToSpeech = engine[0];
    }

    public static synchronized void stop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }
}
