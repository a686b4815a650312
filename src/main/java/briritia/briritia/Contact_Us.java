/*
 * Shows two phone numbers and opens the phone dialer with whichever number is tapped.
 */
package briritia.briritia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class Contact_Us extends AppCompatActivity {
    TextView numberA,numberB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact__us);
        numberA=(TextView)findViewById(R.id.number1);
        numberB=(TextView)findViewById(R.id.number2);

        // The numbers come from the views' layout text, read once here; the click listeners use
        // these final copies and do not reread the views.
        final String numberAai=numberA.getText().toString();
        final String numberBaba=numberB.getText().toString();


        numberA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri num1 = Uri.parse("tel:" + numberAai);
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent call1 = new Intent(Intent.ACTION_DIAL, num1);
                startActivity(call1);
            }
        });

        numberB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri num2=Uri.parse("tel:"+numberBaba);
                Intent call2=new Intent(Intent.ACTION_DIAL,num2);
                startActivity(call2);
            }
        });

    }
}
