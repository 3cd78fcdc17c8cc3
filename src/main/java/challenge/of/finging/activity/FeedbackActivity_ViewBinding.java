/*
 * Fills FeedbackActivity's seven view fields from views found by id under source and routes clicks
 * on btnSubmit to onViewClick. Each required lookup throws when the id is missing or the view has
 * another type, with the quoted field or method name in the message.
 */
package challenge.of.finging.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import invincible.brainstorming.fault.king.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'editDes'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'editQq'", EditText.class);
    target.rgAdvice = Utils.findRequiredViewAsType(source, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
    target.rbAdviceCheck = Utils.findRequiredViewAsType(source, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
    target.rbQuestionCheck = Utils.findRequiredViewAsType(source, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts runs on the main
    // thread, so a fast double tap reaches onViewClick once and cannot toast and finish twice.
    Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
