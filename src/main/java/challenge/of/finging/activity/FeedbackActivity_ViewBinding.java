package challenge.of.finging.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import invincible.brainstorming.fault.king.R;

/**
 * Binds the seven form views by id and routes btnSubmit clicks to onViewClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.editDes = c.c(source, R.id.edit_des, "field 'editDes'", EditText.class);
    target.editPhone = c.c(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editQq = c.c(source, R.id.edit_qq, "field 'editQq'", EditText.class);
    target.rgAdvice = c.c(source, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
    target.rbAdviceCheck = c.c(source, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
    target.rbQuestionCheck = c.c(source, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
    // The clicked view is passed through, so onViewClick's id check sees btnSubmit.
    c.b(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Clears nothing, so the fields and the click listener stay attached.
   */
  @Override
  public void unbind() {
  }
}
