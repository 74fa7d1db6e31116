package com.fenmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.lee.module_base.databinding.DialogAccountCancellationBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's own layout, inflated through its own binding class, shows its string resource. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the layout needs no app start
public class LayoutBindingTest {

    @Test
    public void bindingInflatesLayoutAndShowsStringResource() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        DialogAccountCancellationBinding binding =
                DialogAccountCancellationBinding.inflate(LayoutInflater.from(app), parent, false);
        assertEquals(app.getString(com.lee.module_base.R.string.cancel), binding.tvCancel.getText().toString());
        assertSame(binding.tvCancel, binding.getRoot().findViewById(com.lee.module_base.R.id.tv_cancel));
    }
}
