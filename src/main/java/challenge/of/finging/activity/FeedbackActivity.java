/*
 * Collects a feedback description, phone and QQ entry, plus an advice or question choice. initView
 * sets the title and back button and listens on the radio group. onViewClick, attached to the
 * submit button by the binding class, checks the three text fields and either toasts that nothing
 * was entered or toasts success and closes. The texts are only tested for emptiness here.
 */
package challenge.of.finging.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import challenge.of.finging.ads.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import invincible.brainstorming.fault.king.R;

/**
 * 问题反馈
 */
public class FeedbackActivity extends AdActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_qq)
    EditText editQq;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;


    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button;
                // Only the two known button ids map to a button; any other id, including -1 when
                // the group is cleared, returns without changing anything.
                switch (checkedId){
                    case R.id.rb_advice_check:
                        button = rbAdviceCheck;
                        break;
                    case R.id.rb_question_check:
                        button = rbQuestionCheck;
                        break;
                    default:
                        return;
                }
                button.setChecked(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v){
        if (v.getId() == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String qq = editQq.getText().toString();
            String phone = editPhone.getText().toString();
            // Submission is refused only when all three fields are blank after trimming; any one
            // non-blank field, such as a phone number alone, is enough to show success and finish.
            if (des.trim().isEmpty() && qq.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(mContext, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
