/*
 * Lists the special dishes with prices and opens Order_Page for the tapped dish, passing its bare
 * name in the "Ordername1" extra.
 */
package briritia.briritia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Specials extends AppCompatActivity {
    ListView list2;
    String Ordername1;
    /**
     * Parallel by index to items3, which the list shows; these bare names must match the branches
     * in Confirm.
     */
    String[] items2={"Walacha Birda","Masala Bhat","Veg Pulav"};
    String[] items3={"Walacha Birda ₹85","Masala Bhat ₹85","Veg Pulav ₹85"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specials);
        list2=(ListView)findViewById(R.id.listView2);
        ArrayAdapter<String> arrayAdapter1=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,items3);
        list2.setAdapter(arrayAdapter1);
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position comes from the list built on items3, so both arrays must keep the same
                // order and length.
                Ordername1= items2[position];
                Intent special1=new Intent(Specials.this,Order_Page.class);
                special1.putExtra("Ordername1",Ordername1);
                startActivity(special1);
            }
        });
    }
}
