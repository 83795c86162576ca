/*
 * Handles the result of text recognition on the photo screen. A failure, or a result with no text,
 * shows an error dialog and hides the loading bar. Otherwise it clears the display and earlier
 * results, then walks every recognized line in block order. For each nonempty line it starts an
 * asynchronous translation from the current language to the pending one, passing the line's text,
 * bounding box and first/last flags to the handlers that receive the translation or its error.
 */
package app.ui.callbacks;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.brabetia.language.R;
import com.brabetia.language.data.entity.MyLanguage;
import com.brabetia.language.ui.PhotoActivity;
import com.brabetia.language.ui.vm.PhotoViewModel;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslatorOptions;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.language.data.DataCenter;
import app.ui.vm.TranslateCallbackBridge;

import text.RecognizedText;

import tasks.FailureListener;
import tasks.SuccessListener;

public final class TranslateResultCallback implements SuccessListener, FailureListener {
    public final PhotoActivity activity;

    public TranslateResultCallback(PhotoActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        PhotoActivity photoActivity = this.activity;
        Intrinsics.checkNotNullParameter(photoActivity, "this$0");
        // The exception message passed to the dialog can be null, since getMessage may return
        // null.
        exception.printStackTrace();
        photoActivity.showErrorDialog(exception.getMessage());
        photoActivity.findViewById(R.id.loadPb).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object result) {
        PhotoActivity photoActivity = this.activity;
        RecognizedText container = (RecognizedText) result;
        Intrinsics.checkNotNullParameter(photoActivity, "this$0");
        String resultText = container.text;
        // A null or empty recognized text counts as nothing to translate and never reaches the
        // line loop.
        if (resultText == null || resultText.length() == 0) {
            photoActivity.showErrorDialog("No text can be translated. ");
            photoActivity.findViewById(R.id.loadPb).setVisibility(View.GONE);

        } else {
            Intrinsics.checkNotNullExpressionValue(container.text, "result.text");
            ((FrameLayout) photoActivity.findViewById(R.id.fl_display)).removeAllViews();
            photoActivity.translating = false;
            photoActivity.results.clear();
            Iterator itr = Collections.unmodifiableList(container.blocks).iterator();
            int blockIndex = 0;
            while (itr.hasNext()) {
                int nextBlockIndex = blockIndex + 1;
                RecognizedText.TextRegion block = (RecognizedText.TextRegion) itr.next();
                List lineList;
                // Each block's line list is read while holding that block's monitor, and again
                // below when checking for the last line.
                synchronized (block) {
                    lineList = block.lines;
                }
                Iterator lineIte = lineList.iterator();
                int lineIndex = 0;
                while (lineIte.hasNext()) {
                    int nextLineIndex = lineIndex + 1;
                    RecognizedText.TextItem lineBox = (RecognizedText.TextLine) lineIte.next();
                    String text = lineBox.text;
                    String txtValue = text == null ? "" : text;
                    Rect rect = lineBox.boundingBox;
                    boolean isExpress;
                    if (blockIndex == 0 && lineIndex == 0) {
                        isExpress = true;
                    } else {
                        isExpress = false;
                    }
                    boolean isEnd;
                    if (blockIndex == Collections.unmodifiableList(container.blocks).size() - 1) {
                        List elements;
                        synchronized (block) {
                            elements = block.lines;
                        }
                        if (lineIndex == elements.size() - 1) {
                            isEnd = true;
                        } else {
                            isEnd = false;
                        }
                    } else {
                        isEnd = false;
                    }
                    DataCenter dataCenter = DataCenter.INSTANCE;
                    MyLanguage myLanguage = DataCenter.currentLanguage.getValue();
                    String sCode = null;
                    if (myLanguage != null) {
                        sCode = myLanguage.getCode();
                    }
                    // Throws if no current language is set, because the source code is required
                    // for every translation.
                    Intrinsics.checkNotNull(sCode);
                    PhotoViewModel viewModel = photoActivity.getViewModel();
                    PhotoTextResultHandler onTranslated = new PhotoTextResultHandler(photoActivity, txtValue, rect, isExpress, isEnd);
                    PhotoTranslateHandler onError = new PhotoTranslateHandler(isExpress, photoActivity);
                    Intrinsics.checkNotNullParameter(photoActivity, "context");
                    Intrinsics.checkNotNullParameter(txtValue, "text");
                    Intrinsics.checkNotNullParameter(sCode, "sCode");
                    Intrinsics.checkNotNullParameter(onTranslated, "block");
                    Intrinsics.checkNotNullParameter(onError, "error");
                    MyLanguage tagetLan = DataCenter.pendingLanguage.getValue();
                    // With no pending target language, or with an empty line, the line is skipped
                    // and neither handler is called for it.
                    if (tagetLan != null) {

                        if (!(txtValue.length() == 0)) {
                            String languageCode = tagetLan.getCode();
                            // Maps the pending language's code to an ML Kit language tag. An
                            // unsupported tag yields null, and the check below then throws.
                            String mlCode = TranslateLanguage.fromLanguageTag(languageCode);
                            Intrinsics.checkNotNull(mlCode);
                            String target_lan = mlCode;

                            TranslatorOptions new_option = new TranslatorOptions(sCode, target_lan, null);
                            if (DataCenter.selectedLanguageCodes.contains(tagetLan.getCode())) {
                                DataCenter.selectedLanguageCodes.contains(sCode);
                            }
                            // Fetches the translator from the view model's cache, keyed by the
                            // source and target options. Its task reports success to this line's
                            // text handler and failure to its error handler, each wrapped in a
                            // bridge.
                            viewModel.translatorCache.get(new_option).translate(txtValue)
                                    .addOnSuccessListener(new TranslateCallbackBridge(onTranslated, 0))
                                    .addOnFailureListener(new TranslateCallbackBridge(onError, 1));
                        }
                    }
                    // Indices advance only after a line or block is finished, so the flag checks
                    // above compare 0-based positions, for example the last block against size
                    // minus 1.
                    lineIndex = nextLineIndex;
                }
                blockIndex = nextBlockIndex;
            }
        }
    }
}
