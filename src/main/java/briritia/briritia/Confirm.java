/*
 * Shows the order details passed on from Order_Page, works out the total price as a per-item rate
 * times the quantity, and sends the order when the layout calls registerPost. onCreate reads the
 * extras "order", "name", "quantity", "mobile" and "address", fills the six text views and keeps
 * labeled copies in fields. registerPost later hands those fields to a RegisterActivity task in a
 * fixed order. Before any of that, isOnline checks the network and starts MainActivity in a
 * cleared task when there is none.
 */
package briritia.briritia;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Confirm extends AppCompatActivity {
    TextView register;
    Button orderPlace;
    StringBuilder sb;
    String finalString;
    String order,name,quantity,mobile,address;
    String ordermessage,namemessage,quantitymessage,addressmessage,mobilemessage,amount,total;
    TextView address2,mobile2,name2,quantity2,ordername2,total2;
    int quant,prices,finalprice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        register = (TextView) (findViewById(R.id.register));
        // onCreate does not test this result, so it goes on reading extras and filling views even
        // after it has started MainActivity.
        isOnline();
        orderPlace=(Button)findViewById(R.id.button2);
        Bundle bundle = getIntent().getExtras();
        ordermessage = bundle.getString("order");
        ordername2=(TextView)findViewById(R.id.textView9);
        name2=(TextView)findViewById(R.id.textView10);
        quantity2=(TextView)findViewById(R.id.textView11);
        mobile2=(TextView)findViewById(R.id.textView12);
        address2=(TextView)findViewById(R.id.textView13);
        total2=(TextView)findViewById(R.id.textView14);


        // The quantity text arrives as a String; Order_Page only lets through values of at most two
        // characters that are at least 1, so this gets 1 to 99 from numeric input.
        quant=Integer.parseInt(bundle.getString("quantity"));
        // The rate comes from an exact, case-sensitive match on the item name, e.g. "Gavran Thali"
        // with quantity 2 gives 2*150 = 300 and total "300"; names must equal the strings that
        // Flours, Specials and the dialog fragments send.
        if(ordermessage.equals("Gavran Thali")){
            finalprice=quant*150;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Veg Thali")){
            finalprice=quant*135;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Wheat(Lokawan)")){
            finalprice=quant*45;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Wheat(M.P. Sihor)")){
            finalprice=quant*48;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Jawar Flour")){
            finalprice=quant*50;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Rice Flour")){
            finalprice=quant*50;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Besan Flour")){
            finalprice=quant*120;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Nachani Flour")){
            finalprice=quant*50;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Walacha Birda")){
            finalprice=quant*85;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Masala Bhat")){
            finalprice=quant*85;
            total=String.valueOf(finalprice);

        }
        else if(ordermessage.equals("Veg Pulav")){
            finalprice=quant*85;
            total=String.valueOf(finalprice);

        }
        // total is assigned only inside a matching branch above, so the shown price depends on the
        // item name matching one of them.
        total2.setText("Total Price : ₹"+total);
        namemessage = "Name :" + bundle.getString("name");
        quantitymessage = "Quantity :" + bundle.getString("quantity");
        mobilemessage = "Mobile :" + bundle.getString("mobile");
        addressmessage = "Address :" +bundle.getString("address");

        ordername2.setText(ordermessage);
        name2.setText(namemessage);
        quantity2.setText(quantitymessage);
        mobile2.setText(mobilemessage);
        address2.setText(addressmessage);


        // These fields hold what registerPost sends; name, quantity, mobile and address reuse the
        // labeled messages, so the server receives e.g. "Name :" followed by the value rather than
        // the bare value.
        order =  "Order :" + ordermessage ;
        name = namemessage ;
        quantity = quantitymessage ;
        mobile = mobilemessage ;
        address = addressmessage;
        // The amount sent carries the same total that total2 shows, with a rupee label in front.
        amount = "Final Amount : ₹"+total;
        finalString = "Order :" + ordermessage+namemessage+quantitymessage+mobilemessage+addressmessage;

    }
    /**
     * Invoked from the layout; the flag 1 and the register view are passed through to the task,
     * and the six elements, in order, are read as its params 0 to 5.
     */
    public void registerPost(View view) {
        RegisterActivity registerActivity = new RegisterActivity(Confirm.this, register, 1);
        registerActivity.execute(new String[]{order, name, quantity, mobile, address,amount});
    }

    /**
     * Returns true only when there is an active network that reports itself both connected and
     * available; otherwise it shows a toast and starts MainActivity.
     */
    public boolean isOnline() {
        boolean status=false;
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()&&netInfo.isAvailable()) {
            status=true;
        }
        else {
            Toast.makeText(Confirm.this, "No Internet connection!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Confirm.this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so
            // Back does not lead back to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        }


        return status;
    }


}
