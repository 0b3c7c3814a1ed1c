/*
 * Inflates every listed layout through the data-binding runtime under Robolectric and checks that
 * each gives its generated binding class with every public view or nested binding field filled. It
 * also binds the adapter rows from a plain inflation by their root tag. A second test sets a
 * ProductRowModel on the product form and checks that text flows both ways: from the model into
 * the EditText, and typed text back into the model.
 */
package com.ralvilia.stock.management.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutsBindTest {

    /** Every layout DataBinderMapperImpl registers, plus activity_pro_version_purchase. */
    private static final String[] LAYOUTS = {
            "activity_backup_transfer_guide", "activity_fragment", "activity_main", "activity_pro_version_purchase",
            "activity_product_add_edit", "activity_product_selection", "activity_product_transaction_list",
            "activity_qr_scanner", "activity_reports_list", "activity_restore_list", "activity_settings",
            "activity_splash", "activity_transaction_add_edit", "activity_transaction_filter_add_edit",
            "alert_dialog_backup_data", "alert_dialog_export_data", "alert_dialog_product_detail",
            "alert_dialog_restore_data", "alert_dialog_transation_detail", "alert_dialog_two_button", "app_bar_main",
            "fragment_dashboard", "fragment_product_list", "fragment_product_list_low", "fragment_transaction_list",
            "row_custom_spinner_item", "row_custom_spinner_item_open", "row_custom_spinner_item_open_value",
            "row_item_transaction", "row_product", "row_product_low", "row_product_selection", "toolbar_binding"};

    /** Rows the RecyclerView adapters inflate plainly and then bind by their root tag. */
    private static final String[] ADAPTER_ROWS = {"row_item_transaction", "row_product", "row_product_low", "row_product_selection"};

    /**
     * Inflation goes through AppTheme so the theme attributes the layouts use can resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Turns snake case into the generated class name: activity_product_add_edit gives
     * ActivityProductAddEditBinding. Each part must be non-empty, since its first char is read.
     */
    private static String bindingClassName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return "com.ralvilia.stock.management.databinding." + name + "Binding";
    }

    private int layoutId(String layout) {
        // getIdentifier returns 0 for an unknown name, which the assert turns into a failure
        // naming the layout.
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        assertNotEquals("no layout " + layout, 0, id);
        return id;
    }

    /** Each public view or included binding of the binding class was found in the inflated layout. */
    private static void assertViewsFound(String layout, ViewDataBinding binding) throws Exception {
        // getFields lists only public fields, and statics are skipped. Each View or binding field
        // the generated class declares must be non-null, so the check fails when the layout lacks
        // that id or include.
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())
                    && (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                assertNotNull(layout + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void everyLayoutBindsWithItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String layout : LAYOUTS) {
            // The detached FrameLayout only supplies layout params; with attachToParent false, the
            // inflated root itself is bound.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId(layout), new FrameLayout(context), false);
            assertNotNull(layout, binding);
            assertTrue(layout, Class.forName(bindingClassName(layout)).isInstance(binding));
            assertViewsFound(layout, binding);
            // Binding with no variable set yet must not fail.
            binding.executePendingBindings();
        }
        for (String layout : ADAPTER_ROWS) {
            View row = inflater.inflate(layoutId(layout), new FrameLayout(context), false);
            // No binding exists yet for this plainly inflated row, so bind looks up its layout by
            // the root's tag; assertSame then checks that the binding wraps that very row.
            ViewDataBinding binding = DataBindingUtil.bind(row);
            assertTrue(layout, Class.forName(bindingClassName(layout)).isInstance(binding));
            assertSame(layout, row, binding.getRoot());
        }
    }

    @Test
    public void productFormWritesTypedTextBackToTheModel() {
        ActivityProductAddEditBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.activity_product_add_edit, null, false);
        ProductRowModel product = new ProductRowModel();
        product.setName("Old name");
        binding.setRowModel(product);
        // Variables reach the views only when pending bindings run, so etName shows the name after
        // this call.
        binding.executePendingBindings();
        assertEquals("Old name", binding.etName.getText().toString());

        // setText fires the layout's two-way text listeners, which write into the model; after the
        // rebind, etName must still hold the typed text and not a value pushed back from the
        // model.
        binding.etName.setText("Blue paint");
        binding.etProductId.setText("P-7");
        binding.executePendingBindings();
        assertEquals("Blue paint", product.getName());
        assertEquals("P-7", product.getProductId());
        assertEquals("Blue paint", binding.etName.getText().toString());
    }
}
