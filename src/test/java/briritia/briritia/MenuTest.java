/*
 * Drives the home screen under Robolectric and follows each button to what it opens: the two thali
 * dialogs and the Flours and Specials lists, which lead to the order form, and Contact Us, whose
 * numbers start a dial intent. Each started intent is read from the shadow of the activity that
 * started it. A list or contact screen is built from the very intent home started, so it gets the
 * same extras.
 */
package briritia.briritia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home, the thali dialogs, the two lists and Contact Us. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly created and
     * resumed home screen.
     */
    private final MainActivity home = Robolectric.setupActivity(MainActivity.class);

    /**
     * Each call removes the oldest intent home has started and returns it, or null when none is
     * left.
     */
    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    private DialogFragment dialog(int button, String tag) {
        home.findViewById(button).performClick();
        // show() commits its transaction later; running the main looper lets it land, so the
        // lookup by the tag that openMenu uses finds the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void homeReachesEveryMenu() {
        assertEquals(DFragment.class, dialog(R.id.vegthali, "vegthali").getClass());
        assertEquals(DFragment1.class, dialog(R.id.gavranthali, "gavranthali").getClass());
        int[] buttons = {R.id.flours, R.id.specials, R.id.contactus};
        Class<?>[] screens = {Flours.class, Specials.class, Contact_Us.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Compared by class name because a started intent holds a component name, not a Class.
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void thaliDialogsOpenTheOrderForm() {
        // The dialog's button starts the order form through the home activity, so the intent is
        // read from home, with "Veg Thali" as its Ordername1.
        dialog(R.id.vegthali, "vegthali").getView().findViewById(R.id.vegthali1).performClick();
        Intent veg = next();
        assertEquals(Order_Page.class.getName(), veg.getComponent().getClassName());
        assertEquals("Veg Thali", veg.getStringExtra("Ordername1"));
        dialog(R.id.gavranthali, "gavranthali").getView().findViewById(R.id.gavranthali1).performClick();
        assertEquals("Gavran Thali", next().getStringExtra("Ordername1"));
    }

    /** Opens the screen that a home button starts, as Android would. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        home.findViewById(button).performClick();
        return Robolectric.buildActivity(screen, next()).setup().get();
    }

    /** Taps a row of the list and returns the item that the order form is opened for. */
    private String tap(Activity screen, ListView list, int position) {
        // No row view is passed, and the position doubles as the row id; the started intent is
        // recorded on the list screen, not on home.
        list.performItemClick(null, position, position);
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(Order_Page.class.getName(), order.getComponent().getClassName());
        return order.getStringExtra("Ordername1");
    }

    @Test
    public void floursListSixWithPricesAndOrderTheBareName() {
        Flours flours = open(R.id.flours, Flours.class);
        ListView list = (ListView) flours.findViewById(R.id.listView);
        assertEquals(6, list.getAdapter().getCount());
        // Rows show the name and price, spacing included, yet tapping row 3 passes only "Besan
        // Flour" to the order form.
        assertEquals("Besan Flour  ₹120", list.getAdapter().getItem(3));
        assertEquals("Besan Flour", tap(flours, list, 3));
    }

    @Test
    public void specialsListThreeWithPricesAndOrderTheBareName() {
        Specials specials = open(R.id.specials, Specials.class);
        ListView list = (ListView) specials.findViewById(R.id.listView2);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Veg Pulav ₹85", list.getAdapter().getItem(2));
        assertEquals("Veg Pulav", tap(specials, list, 2));
    }

    @Test
    public void contactUsDialsTheTappedNumber() {
        Contact_Us contact = open(R.id.contactus, Contact_Us.class);
        for (int id : new int[] {R.id.number1, R.id.number2}) {
            TextView number = (TextView) contact.findViewById(id);
            number.performClick();
            Intent dial = shadowOf(contact).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The dialed number is the view's own text, so a change to the shown number changes
            // what is dialed.
            assertEquals("tel:" + number.getText(), dial.getDataString());
        }
    }
}
