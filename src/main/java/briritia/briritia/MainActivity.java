package briritia.briritia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen and launcher: one button for each menu.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Invoked from the layout by each menu button; the thalis are ordered through their dialogs.
     */
    public void openMenu(View view) {
        // Only these five ids act; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.vegthali:
                // MenuTest finds this dialog by its tag with findFragmentByTag, so the tag and the
                // test must change together.
                new DFragment().show(getSupportFragmentManager(), "vegthali");
                break;
            case R.id.gavranthali:
                new DFragment1().show(getSupportFragmentManager(), "gavranthali");
                break;
            case R.id.flours:
                startActivity(new Intent(this, Flours.class));
                break;
            case R.id.specials:
                startActivity(new Intent(this, Specials.class));
                break;
            case R.id.contactus:
                startActivity(new Intent(this, Contact_Us.class));
                break;
        }
    }
}
