/*
 * Checks that the generated toolbar binding shows its model's title and the add icon's visibility,
 * both on the first bind and after the model changes. The first pass forces the bind with
 * executePendingBindings. The second pass relies on the model's change notifications to queue a
 * rebind, which runs when the main looper idles.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.databinding.ToolbarBindingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    /**
     * The inflater is wrapped in the app theme so the layout's themed attributes resolve when it
     * is inflated outside any activity.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void toolbarShowsItsModelAndRebindsAfterAChange() {
        ToolbarBindingBinding binding = DataBindingUtil.inflate(inflater, R.layout.toolbar_binding, null, false);
        ToolbarModel model = new ToolbarModel();
        model.setTitle("Products");
        binding.setModel(model);
        binding.executePendingBindings();
        assertEquals("Products", binding.textTitle.getText().toString());
        assertEquals(View.VISIBLE, binding.imgBack.getVisibility());
        assertEquals(View.GONE, binding.imgAdd.getVisibility());

        model.setTitle("Low stock");
        model.setAdd(true);
        // The rebind is queued rather than run at once, so until the looper idles the old title
        // and the hidden add icon would still show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Low stock", binding.textTitle.getText().toString());
        assertEquals(View.VISIBLE, binding.imgAdd.getVisibility());
    }
}
