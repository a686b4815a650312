/*
 * Collects name, mobile, address and quantity for the chosen item, can remember the contact
 * details, checks the input and starts Confirm. onCreate reads the item name from the "Ordername1"
 * extra and, when the saved flag is set in the "loginPrefs" preferences, refills name, mobile and
 * address. The send button then saves or clears those preferences, builds the Confirm intent and
 * starts it only when every check passes.
 */
package briritia.briritia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Order_Page extends AppCompatActivity {
    EditText name , mobile , address , quantity ;
    String Ordermessage;
    TextView Ordername;
    Button buttonsend;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    private Boolean saveLogin;
    private String name1;
    private String mobile1;
    private String address1;
    private String quantity1;
    private CheckBox saveLoginCheckBox;
    int quan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order__page);
        Ordername = (TextView) findViewById(R.id.textView2);
        name = (EditText) findViewById(R.id.editText);
        mobile = (EditText) findViewById(R.id.editText2);
        address = (EditText) findViewById(R.id.editText3);
        quantity = (EditText) findViewById(R.id.editText4);
        // Read while the field still holds its layout text; the click handler reads it again
        // before use.
        quantity1 = quantity.getText().toString();

        saveLoginCheckBox = (CheckBox)findViewById(R.id.checkBox);
        loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        // Defaults to false when nothing is stored; only the send button writes this flag.
        saveLogin = loginPreferences.getBoolean("saveLogin", false);
        if (saveLogin == true)
        {
            name.setText(loginPreferences.getString("name1", ""));
            mobile.setText(loginPreferences.getString("mobile1", ""));
            address.setText(loginPreferences.getString("address1", ""));
            saveLoginCheckBox.setChecked(true);
        }

        Bundle bundle = getIntent().getExtras();
        Ordermessage = bundle.getString("Ordername1");
        Ordername.setText(Ordermessage);
        buttonsend = (Button) findViewById(R.id.button);
        buttonsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
                name1 = name.getText().toString();
                mobile1 = mobile.getText().toString();
                address1 = address.getText().toString();
                quantity1 = quantity.getText().toString();

                // Preferences are written on each send, before the checks below, so details are
                // stored even when the order is then rejected.
                if (saveLoginCheckBox.isChecked())
                {
                    loginPrefsEditor.putBoolean("saveLogin", true);
                    loginPrefsEditor.putString("name1", name1);
                    loginPrefsEditor.putString("mobile1", mobile1);
                    loginPrefsEditor.putString("address1", address1);
                    loginPrefsEditor.commit();
                }
                else
                {
                    // clear removes the flag and the three saved fields together, so the next
                    // launch starts with empty fields.
                    loginPrefsEditor.clear();
                    loginPrefsEditor.commit();
                }

                Intent confirmorder = new Intent(Order_Page.this, Confirm.class);
                confirmorder.putExtra("order",Ordermessage);
                confirmorder.putExtra("name", name1);
                confirmorder.putExtra("quantity",quantity1);
                confirmorder.putExtra("mobile",mobile1);
                confirmorder.putExtra("address",address1);
                // matches("") is true only for an empty string, so text made of spaces passes this
                // check.
                if (Ordermessage.matches("")||name1.matches("")||quantity1.matches("")||mobile1.matches("")||address1.matches("")) {

                    Toast.makeText(Order_Page.this, "Please Enter All Order Details", Toast.LENGTH_SHORT).show();
                } else if (mobile1.length()<10||mobile1.length()>10) {
                    Toast.makeText(Order_Page.this, "Mobile Number not Valid", Toast.LENGTH_SHORT).show();
                } else if (quantity1.length()>2) {
                    Toast.makeText(Order_Page.this, "Contact Us for orders More than 100", Toast.LENGTH_SHORT).show();
                    Intent intent5=new Intent(Order_Page.this,Contact_Us.class);
                    startActivity(intent5);
                } else if (quantity1.matches("")) {
                    Toast.makeText(Order_Page.this, "quantity not Entered", Toast.LENGTH_SHORT).show();

                } else if (Integer.parseInt(quantity1) < 1) {
                    Toast.makeText(Order_Page.this, "Quantity must be greater than 0", Toast.LENGTH_SHORT).show();

                } else {
                    // Confirm starts only after all checks, using the intent built above with the
                    // five extras.
                    startActivity(confirmorder);
                }
            }


    } );
    }}
