/*
 * Exercises the order path: the order form is opened with an Ordername1 extra, as the menus open
 * it, then filled and submitted. The intent the form starts is either inspected or used to build
 * the Confirm screen. The static helpers are shared with PlaceOrderTest, which reaches Confirm the
 * same way. The tests cover the validation toasts, Remember me, the totals Confirm computes, the
 * offline return home and the placed screen's message.
 */
package briritia.briritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The order form, Remember me, Confirm, offline and the placed screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Fields in the order that submit takes its values: name, mobile, address, quantity.
     */
    static final int[] FIELDS = {R.id.editText, R.id.editText2, R.id.editText3, R.id.editText4};

    static Order_Page orderPage(String item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_Page.class);
        return Robolectric.buildActivity(Order_Page.class, intent.putExtra("Ordername1", item)).setup().get();
    }

    /** Fills name, mobile, address and quantity, presses the order button, returns what it starts. */
    static Intent submit(Order_Page page, String... values) {
        // values must hold at least four entries, matched to FIELDS by index.
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) page.findViewById(FIELDS[i])).setText(values[i]);
        }
        page.findViewById(R.id.button).performClick();
        // Null when the form started nothing, which is how a rejected order shows up.
        return shadowOf(page).getNextStartedActivity();
    }

    static Confirm confirm(String item, String quantity) {
        // Name, mobile and address are fixed, so only the item and quantity vary; Confirm is built
        // from the exact intent the form started.
        Intent intent = submit(orderPage(item), "Asha", "9876543210", "12 Lane, Pune", quantity);
        return Robolectric.buildActivity(Confirm.class, intent).setup().get();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void validOrderOpensConfirmWithTheDetails() {
        Intent intent = submit(orderPage("Rice Flour"), "Asha", "9876543210", "12 Lane, Pune", "3");
        assertEquals(Confirm.class.getName(), intent.getComponent().getClassName());
        assertEquals("Rice Flour", intent.getStringExtra("order"));
        assertEquals("Asha", intent.getStringExtra("name"));
        assertEquals("9876543210", intent.getStringExtra("mobile"));
        assertEquals("12 Lane, Pune", intent.getStringExtra("address"));
        assertEquals("3", intent.getStringExtra("quantity"));
    }

    @Test
    public void eachCheckToastsAndKeepsConfirmClosed() {
        // Each row is name, mobile, address, quantity and the expected toast; mobiles of 5 and 11
        // digits fail while 10 digits pass, and quantity 0 fails.
        String[][] cases = {
            {"", "9876543210", "Pune", "2", "Please Enter All Order Details"},
            {"Asha", "98765", "Pune", "2", "Mobile Number not Valid"},
            {"Asha", "98765432101", "Pune", "2", "Mobile Number not Valid"},
            {"Asha", "9876543210", "Pune", "0", "Quantity must be greater than 0"},
        };
        for (String[] c : cases) {
            assertNull(submit(orderPage("Veg Thali"), c[0], c[1], c[2], c[3]));
            // Each rejected case raises its own toast, so the latest toast belongs to the case
            // just submitted.
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // A quantity of 100 is not simply refused: the form toasts and sends the user to Contact
        // Us instead of Confirm.
        Intent big = submit(orderPage("Veg Thali"), "Asha", "9876543210", "Pune", "100");
        assertEquals("Contact Us for orders More than 100", ShadowToast.getTextOfLatestToast());
        assertEquals(Contact_Us.class.getName(), big.getComponent().getClassName());
    }

    @Test
    public void rememberMeRefillsAndUncheckedClears() {
        Order_Page page = orderPage("Veg Thali");
        ((CheckBox) page.findViewById(R.id.checkBox)).setChecked(true);
        // Submitting with the box checked keeps name, mobile and address for a later, separate
        // Order_Page.
        submit(page, "Asha", "9876543210", "12 Lane, Pune", "2");
        Order_Page again = orderPage("Masala Bhat");
        assertEquals("Asha", text(again, R.id.editText));
        assertEquals("9876543210", text(again, R.id.editText2));
        assertEquals("12 Lane, Pune", text(again, R.id.editText3));
        // Quantity is not kept, and the box comes back checked.
        assertEquals("", text(again, R.id.editText4));
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox)).isChecked());

        ((CheckBox) again.findViewById(R.id.checkBox)).setChecked(false);
        submit(again, "Asha", "9876543210", "12 Lane, Pune", "2");
        // Submitting with the box unchecked wipes what was kept, so the next form opens empty.
        Order_Page cleared = orderPage("Masala Bhat");
        assertEquals("", text(cleared, R.id.editText));
        assertEquals("", text(cleared, R.id.editText3));
    }

    @Test
    public void confirmShowsTheOrderAndItsTotal() {
        // Gavran Thali at quantity 3 totals ₹450, that is ₹150 each; labels have no space after
        // the colon, as in "Name :Asha".
        Confirm confirm = confirm("Gavran Thali", "3");
        assertEquals("Gavran Thali", text(confirm, R.id.textView9));
        assertEquals("Name :Asha", text(confirm, R.id.textView10));
        assertEquals("Quantity :3", text(confirm, R.id.textView11));
        assertEquals("Mobile :9876543210", text(confirm, R.id.textView12));
        assertEquals("Address :12 Lane, Pune", text(confirm, R.id.textView13));
        assertEquals("Total Price : ₹450", text(confirm, R.id.textView14));
    }

    @Test
    public void confirmPricesEachItem() {
        String[] items = {"Veg Thali", "Wheat(Lokawan)", "Wheat(M.P. Sihor)", "Jawar Flour", "Rice Flour",
            "Besan Flour", "Nachani Flour", "Walacha Birda", "Masala Bhat", "Veg Pulav"};
        // Unit prices, index-aligned with items; at quantity 2 each total doubles, e.g. Veg Thali
        // gives "Total Price : ₹270", and a failure names the item.
        int[] prices = {135, 45, 48, 50, 50, 120, 50, 85, 85, 85};
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], "Total Price : ₹" + 2 * prices[i], text(confirm(items[i], "2"), R.id.textView14));
        }
    }

    @Test
    public void offlineConfirmToastsAndReturnsHomeAsAFreshTask() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the device looks offline before Confirm is created.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Confirm confirm = confirm("Veg Thali", "1");
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        int fresh = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps just these two bits, so the check passes whatever other flags are set,
        // provided both of these are.
        assertEquals(fresh, home.getFlags() & fresh);
    }

    @Test
    public void orderPlacedSaysSo() {
        OrderPlaced placed = Robolectric.setupActivity(OrderPlaced.class);
        // The first child of the content frame is the layout's root, which this expects to be the
        // message TextView.
        TextView message = (TextView) ((ViewGroup) placed.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(message.getText().toString().contains("order has been placed"));
    }
}
