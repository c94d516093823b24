/*
 * Checks the generated TenantBinding on its own. Running under a plain Application means the app's
 * own startup code is not used. The tenant layout is inflated through a themed context, and the
 * binding's fields are checked against the layout's ids and parent structure.
 */
package com.calrizo.calrizo.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.calrizo.raumgestalter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TenantBindingTest {

    @Test
    public void inflatesTheTenantLayoutAndBindsItsViews() {
        // DefaultAppTheme is applied through a wrapper because the plain Application carries no
        // app theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DefaultAppTheme));

        TenantBinding binding = TenantBinding.inflate(inflater, null, false);

        assertEquals(R.id.btn_next, binding.nextButton.getId());
        assertEquals(R.id.tenant_address, binding.tenantAddress.getId());
        // The suffix view is a direct child of the layout's root view.
        assertSame(binding.getRoot(), binding.tenantSuffix.getParent());
        binding.tenantAddress.setText("school");
        assertEquals("school", binding.tenantAddress.getText().toString());
    }
}
