/*
 * Observes language changes for the language screen and shows the new language's display name in
 * the left label for kind 0, or in the right label for any other kind.
 */
package app.ui.callbacks;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.brabetia.language.R;
import com.brabetia.language.data.entity.MyLanguage;
import com.brabetia.language.ui.LangActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageLabelObserver implements Observer {
    public final int kind;
    public final LangActivity activity;

    public LanguageLabelObserver(LangActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                AppCompatActivity this_ = this.activity;
                // A null value passes the cast but throws NullPointerException at getDisplayName;
                // a value of any other type throws ClassCastException here.
                MyLanguage myLanguage = (MyLanguage) obj;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                ((TextView) this_.findViewById(R.id.tv_left)).setText(myLanguage.getDisplayName());
                return;
            }
            default: {
                AppCompatActivity this_ = this.activity;
                MyLanguage myLanguage = (MyLanguage) obj;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                ((TextView) this_.findViewById(R.id.tv_right)).setText(myLanguage.getDisplayName());
                return;
            }
        }
    }
}
