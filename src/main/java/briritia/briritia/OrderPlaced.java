package briritia.briritia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shown by RegisterActivity once the order has been posted.
 */
public class OrderPlaced extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OrderTest reads the first child of this layout's content and expects it to say the order
        // has been placed.
        setContentView(R.layout.activity_order_placed);
    }
}
