package com.pspdfkit.ui.signer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.Strings;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.SignatureFormField;
import com.pspdfkit.internal.ContextUtils;
import com.pspdfkit.internal.InternalPdfDocument;
import com.pspdfkit.internal.InternalUtils;
import com.pspdfkit.internal.ParceledAnnotation;
import com.pspdfkit.internal.ui.dialog.signatures.SignerPasswordView;
import com.pspdfkit.listeners.DocumentSigningListener;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.SignatureAppearance;
import com.pspdfkit.signatures.SignatureManager;
import com.pspdfkit.signatures.SignatureMetadata;
import com.pspdfkit.signatures.signers.PasswordProtectedSigner;
import com.pspdfkit.signatures.signers.Signer;
import com.pspdfkit.signatures.signers.SigningParameters;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.CompletableSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A dialog that signs a document, asking for a password if the signer needs one.
 */
public class SignatureSignerDialog extends DialogFragment {

    /**
     * Looked up by show, attachDocument and attachListener, so one FragmentManager holds at most
     * one signer dialog, and later calls reach that same instance.
     */
    private static final String FRAGMENT_TAG = "com.pspdfkit.ui.dialog.SignatureSignerDialog.FRAGMENT_TAG";

    /**
     * Signing options to configure the signing to be performned.
     */
    public static class Options {

        /**
         * Builder for easily constructing and validating the signing {@link SignatureSignerDialog.Options}.
         */
        public static class Builder {

            private final PdfDocument document;
            private final SignatureFormField formField;
            private final String signerIdentifier;

            private BiometricSignatureData biometricData;
            private SignatureAppearance appearance;
            private SignatureMetadata metadata;
            /**
             * Saving is on unless it is turned off, so signing normally covers unsaved edits to
             * the document.
             */
            private boolean saveBeforeSigning = true; // this is default behavior

            /**
             * Builder constructor for sign document and allows configuring details of signing operation.
             *
             * @param document   PDF document to sign
             * @param formField  the {@link SignatureFormField} to sign
             * @param signer     the instance of {@link Signer} that will be used for signing the document.
             */
            public Builder(@NonNull PdfDocument document, @NonNull SignatureFormField formField, @NonNull Signer signer) {
                InternalUtils.requireArgumentNotNull(document, "document");
                InternalUtils.requireArgumentNotNull(formField, "formField");
                InternalUtils.requireArgumentNotNull(signer, "signer");

                // Check if the provided signer is registered with the SignatureManager.
                String newSignerIdentifier = InternalUtils.getSignerIdentifier(signer);
                // onCreate looks the signer up again by this identifier in SignatureManager, so an
                // unregistered signer could never be found after the dialog is restored.
                InternalUtils.requireArgumentNotNull(newSignerIdentifier, "signerIdentifier", "The provided signer must be registered"
                    + " with the SignatureManager using SignatureManager#addSigner().");

                this.document = document;
                this.formField = formField;
                this.signerIdentifier = newSignerIdentifier;
            }

            /**
             * Optionally adds {@link BiometricSignatureData} so biometric data from the stroke is also stored.
             *
             * @param biometricData biometric data acquired from signer
             */
            @NonNull
            public Builder setBiometricData(@Nullable BiometricSignatureData biometricData) {
                this.biometricData = biometricData;
                return this;
            }

            /**
             * @return New {@link SignatureSignerDialog.Options} with the settings from this builder.
             */
            @NonNull
            public SignatureSignerDialog.Options build() {
                return new SignatureSignerDialog.Options(document, formField, signerIdentifier, biometricData, appearance, metadata, saveBeforeSigning);
            }

            // region Setters for optional fields

            /**
             * Set to {@code true} to save document contents before signing (ie when the document is modified).
             *
             * @param saveBeforeSigning {@code true} to save document contents before signing.
             */
            @NonNull
            public Builder setSaveDocumentBeforeSigning(boolean saveBeforeSigning) {
                this.saveBeforeSigning = saveBeforeSigning;
                return this;
            }

            /**
             * Sets the appearance of the signature.
             */
            @NonNull
            public Builder setAppearance(@Nullable SignatureAppearance appearance) {
                this.appearance = appearance;
                return this;
            }

            /**
             * Sets the metadata of the signature.
             */
            @NonNull
            public Builder setMetadata(@Nullable SignatureMetadata metadata) {
                this.metadata = metadata;
                return this;
            }

            // endregion
        }

        public final PdfDocument document;
        public final SignatureFormField formField;
        @NonNull
        public final String signerIdentifier;
        @Nullable public final BiometricSignatureData biometricData;
        @Nullable public final SignatureAppearance appearance;
        @Nullable public final SignatureMetadata metadata;
        public final boolean saveDocumentBeforeSigning;

        /**
         * Options is only built through Builder, and its fields are final, so its values are fixed
         * once built.
         */
        private Options(
                @NonNull PdfDocument document,
                @NonNull SignatureFormField formField,
                @NonNull String signerIdentifier,
                @Nullable BiometricSignatureData biometricData,
                @Nullable SignatureAppearance appearance,
                @Nullable SignatureMetadata metadata,
                boolean saveDocumentBeforeSigning) {
            InternalUtils.requireArgumentNotNull(document, "document");
            InternalUtils.requireArgumentNotNull(formField, "formField");
            InternalUtils.requireArgumentNotNull(signerIdentifier, "signerIdentifier");

            this.document = document;
            this.formField = formField;
            this.signerIdentifier = signerIdentifier;
            this.biometricData = biometricData;
            this.appearance = appearance;
            this.metadata = metadata;
            this.saveDocumentBeforeSigning = saveDocumentBeforeSigning;
        }
    }

    // The dialog is not yet showing.
    private boolean started = false;
    // If this is null, signing has not yet been started.
    @Nullable
    private io.reactivex.disposables.Disposable signingSubscription = null;
    // Set once signing has succeeded or failed.
    private boolean signingFinished = false;

    // A listener for the signing progress.
    @Nullable private DocumentSigningListener documentSigningListener;

    // The document we're actually signing.
    private InternalPdfDocument document;
    // The FormField we are signing.
    @Nullable private SignatureFormField formField;
    /**
     * Holds the form field's widget annotation. It is kept in the arguments because formField is
     * not, and startSigning uses it to find the field again in the current document.
     */
    @Nullable private ParceledAnnotation annotation;
    // The signer that will be used to sign.
    @Nullable private Signer signer;
    // An optional set of biometric data to be recorded into the signature as well.
    @Nullable private BiometricSignatureData biometricData;
    // An optional custom appearance to be use for the signature representation.
    @Nullable private SignatureAppearance appearance;
    // An optional metadata of the signature.
    @Nullable private SignatureMetadata metadata;
    // If the document should be saved before signing.
    private boolean saveDocumentBeforeSigning;

    // If a signer needs a password, this field will be used to enter the password.
    private SignerPasswordView passwordView;

    public SignatureSignerDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        annotation = getArguments().getParcelable("PSPDFKit.FormField");
        InternalUtils.requireArgumentNotNull(annotation, "parceledAnnotation",
                "Make sure to only start this dialog using SignatureSignerDialog#show(FragmentManager, Options, DocumentSigningListener)");

        // If the signer was removed from SignatureManager after show, this is null, and the dialog
        // closes without signing.
        signer = SignatureManager.getSigners().get(getArguments().getString("PSPDFKit.SignerIdentifier"));
        biometricData = getArguments().getParcelable("PSPDFKit.BiometricSignatureData");
        appearance = getArguments().getParcelable("PSPDFKit.SignatureAppearance");
        metadata = getArguments().getParcelable("PSPDFKit.SignatureMetadata");
        if (signer == null) {
            dismissAllowingStateLoss();
        }
        saveDocumentBeforeSigning = getArguments().getBoolean("PSPDFKit.SaveDocumentBeforeSigning");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // startSigning returns early until this view exists. A document set through show or
        // attachDocument beforehand only takes effect once this runs.
        passwordView = new SignerPasswordView(requireContext());
        passwordView.setListener(new SignerPasswordView.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                startSigning();
            }

            @Override
            public void onPasswordCanceled() {
                dismiss();
            }
        });

        // Start signing as soon as the dialog is created.
        startSigning();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setCancelable(true);
        builder.setMessage(Strings.signingDialogText);
        builder.setView(passwordView);
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any save or sign still running, so no result reaches a dialog that is gone.
        InternalUtils.dispose(signingSubscription);
        signingSubscription = null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        // Only a dismissal while visible and before signing has finished counts as a cancel.
        // onSigningSucceeded and onSigningFailed mark signing as finished before dismissing, so
        // they never report a cancel. If startSigning threw before subscribing, a later dismissal
        // reports a cancel after the error.
        if (started && !signingFinished) {
            // Dismissing the dialog before signing has finished means the user has cancelled.
            if (documentSigningListener != null) {
                documentSigningListener.onSigningCancelled();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks visibility between onStart and onStop. A dismissal while stopped is not reported
        // as a cancel.
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * Sets the listener that will receive callback for updates on signing progress.
     *
     * @param listener the listener for callbacks
     */
    @UiThread
    private void setDocumentSigningListener(@Nullable DocumentSigningListener listener) {
        this.documentSigningListener = listener;
    }

    /**
     * Shows a dialog to the user for signing.
     *
     * @param fragmentManager the target {@link FragmentManager} holding this instance of the {@link SignatureSignerDialog}
     * @param options         the options to customize sign dialog
     * @param listener        a listener for signing progress
     */
    @UiThread
    public static void show(@NonNull FragmentManager fragmentManager,
                            @NonNull Options options, @Nullable DocumentSigningListener listener) {
        // We want to hang onto the currently active dialog, if there is one.
        SignatureSignerDialog dialog = (SignatureSignerDialog) fragmentManager.findFragmentByTag(FRAGMENT_TAG);

        // Create a new fragment if none exists.
        if (dialog == null) {
            // If a dialog already exists, these options and this listener are ignored. That
            // instance keeps its own arguments, document and listener.
            dialog = new SignatureSignerDialog();

            // Set up arguments.
            Bundle arguments = new Bundle();
            // Store a copy of the annotation in the bundle.
            arguments.putParcelable("PSPDFKit.FormField", new ParceledAnnotation(options.formField.getFormElement().getAnnotation()));
            arguments.putString("PSPDFKit.SignerIdentifier", options.signerIdentifier);
            arguments.putParcelable("PSPDFKit.BiometricSignatureData", options.biometricData);
            arguments.putParcelable("PSPDFKit.SignatureAppearance", options.appearance);
            arguments.putParcelable("PSPDFKit.SignatureMetadata", options.metadata);
            arguments.putBoolean("PSPDFKit.SaveDocumentBeforeSigning", options.saveDocumentBeforeSigning);
            dialog.setArguments(arguments);

            // Set the document and listeners.
            dialog.setDocumentSigningListener(listener);
            // The document and listener are not in the arguments, so they are lost when the
            // fragment is recreated. The host must call attachDocument and attachListener again.
            // The document must be an InternalPdfDocument, or this cast throws.
            dialog.setDocument((InternalPdfDocument) options.document);
        }

        // Show the dialog.
        if (!dialog.isAdded()) {
            // Keeps an existing dialog from being added a second time.
            dialog.show(fragmentManager, FRAGMENT_TAG);
        }
    }

    /**
     * Call this method to attach a new document to this signature dialog.
     *
     * @param fragmentManager the target {@link FragmentManager} holding this instance of the {@link SignatureSignerDialog}
     * @param document        a document that contains the signature form element we are signing
     */
    @UiThread
    public static void attachDocument(@NonNull FragmentManager fragmentManager,
                                      @NonNull PdfDocument document) {
        SignatureSignerDialog fragment = (SignatureSignerDialog) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            // setDocument also calls startSigning, which only goes ahead once the password view
            // and signer are present too.
            fragment.setDocument((InternalPdfDocument) document);
        }
    }

    /**
     * Call this method to attach a new listener to this signature dialog.
     *
     * @param fragmentManager the target {@link FragmentManager} holding this instance of the {@link SignatureSignerDialog}
     * @param listener        a new listener for signing progress
     */
    @UiThread
    public static void attachListener(@NonNull FragmentManager fragmentManager,
                                      @Nullable DocumentSigningListener listener) {
        SignatureSignerDialog fragment = (SignatureSignerDialog) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            fragment.setDocumentSigningListener(listener);
        }
    }

    //region Implementation helpers

    @Nullable
    private CompletableSource signDocument(SigningParameters signingParameters, @NonNull Boolean saved) throws Exception {
        return signer.signAsync(signingParameters);
    }

    private void startSigning() {
        // The password view is set in onCreateDialog, the signer in onCreate and the document
        // through setDocument. Whichever of these arrives last is the call that actually starts
        // signing.
        if (passwordView == null || document == null || signer == null) {
            return;
        }
        if (formField == null) {
            // The form field is resolved against the current document the first time only. After
            // that, formField is reused, even if another document is attached.
            FormElement element = ((WidgetAnnotation) annotation.loadAnnotation(document).blockingGet())
                    .getFormElement();
            if (element == null) {
                // With no form element, the dialog closes and the listener is not told.
                dismissAllowingStateLoss();
                return;
            }
            // This assumes the widget belongs to a signature field. Any other field type makes the
            // cast throw.
            formField = (SignatureFormField) element.getFormField();
        }

        try {
            // The signed result goes to a new temp file, and its Uri is handed to
            // onDocumentSigned.
            String targetFilePath = ContextUtils.createTempFilePath(requireContext(), "pdf");
            if (targetFilePath == null) {
                throw new IOException("Could not create temporary file for document signing.");
            }
            final File targetFile = new File(targetFilePath);
            // The signer writes the signed document through this stream into targetFile.
            FileOutputStream outputStream = new FileOutputStream(targetFile);

            // Wire up the signer's callback to receive requests for a password.
            bindPasswordListener();

            Single<Boolean> saveChain;
            if (saveDocumentBeforeSigning) {
                // Emits whether a save happened, and signing only runs after this completes.
                saveChain = document.saveIfModifiedAsync();
            } else {
                // Without saving, the chain still starts with a Boolean, so signing follows the
                // same path.
                saveChain = Single.just(Boolean.TRUE);
            }

            // define signing operation
            SigningParameters.Builder parametersBuilder = new SigningParameters.Builder(formField, outputStream);
            parametersBuilder.setBiometricData(biometricData);
            parametersBuilder.setAppearance(appearance);
            parametersBuilder.setMetadata(metadata);
            SigningParameters signingParams = parametersBuilder.build();

            // Do the signing.
            signingSubscription =
                    saveChain
                            .flatMapCompletable(saved -> signDocument(signingParams, saved)) // switch to a new observable
                            .subscribeOn(document.getScheduler(3)) // supply the document it's own configured scheduler
                            .observeOn(AndroidSchedulers.mainThread()) // handle callbacks and dialog dismissing in UI thread
                            .subscribe(() -> onSigningSucceeded(targetFile), this::onSigningFailed);

        } catch (Exception ex) {
            // Inform the listener.
            if (documentSigningListener != null) {
                // This failure happens before any subscription exists. The listener gets the
                // error, but the dialog stays open.
                documentSigningListener.onDocumentSigningError(ex);
            }
        }
    }

    private void onSigningSucceeded(File targetFile) throws Exception {
        // Dismissed first, and signing is marked as finished here, so onDismiss does not
        // report a cancel.
        signingFinished = true;
        dismiss();
        if (documentSigningListener != null) {
            documentSigningListener.onDocumentSigned(Uri.fromFile(targetFile));
        }
    }

    private void onSigningFailed(Throwable ex) throws Exception {
        signingFinished = true;
        dismiss();
        if (documentSigningListener != null) {
            documentSigningListener.onDocumentSigningError(ex);
        }
    }

    @UiThread
    private void setDocument(@NonNull InternalPdfDocument document) {
        this.document = document;
        // Start signing immediately after a document was set.
        startSigning();
    }

    private void bindPasswordListener() {
        // Other signers keep the listener from onCreateDialog, where entering a password only
        // calls startSigning again.
        if (this.signer instanceof PasswordProtectedSigner) {
            final PasswordProtectedSigner signerImpl = (PasswordProtectedSigner) this.signer;
            // Register a callback that keeps the default behaviour.
            signerImpl.setPasswordCallback(new PasswordProtectedSigner.PasswordCallback() {
            });

            // Replaces the onCreateDialog listener. An entered password now goes to the running
            // signer instead of starting a new signing.
            this.passwordView.setListener(new SignerPasswordView.OnPasswordListener() {
                @Override
                public void onPasswordEntered(String password) {
                    signerImpl.providePassword(password);
                }

                @Override
                public void onPasswordCanceled() {
                    SignatureSignerDialog.this.dismiss();
                }
            });
        }
    }

    //endregion
}
