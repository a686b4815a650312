/*
 * Lists the flours with prices and opens Order_Page for the tapped flour, passing its bare name in
 * the "Ordername1" extra.
 */
package briritia.briritia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Flours extends AppCompatActivity {
    ListView list;
    /**
     * Parallel by index to items1: the list shows items1 with prices, while the tapped position
     * picks the bare name from here.
     */
    String[] items = {"Wheat(Lokawan)","Wheat(M.P. Sihor)","Rice Flour","Besan Flour","Jawar Flour","Nachani Flour"};
    String[] items1={"Wheat(Lokawan)  ₹45","Wheat(M.P. Sihor)  ₹48","Rice Flour  ₹50","Besan Flour  ₹120","Jawar Flour  ₹50","Nachani Flour  ₹50"};
    String[] prices = {"₹45","₹48","₹50","₹50","₹50","₹120"};
    String Ordername1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flours);
        list = (ListView) findViewById(R.id.listView);


        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,items1);
        list.setAdapter(arrayAdapter1);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes items, which lines up with the displayed items1 only while both
                // arrays keep the same order.
                Ordername1= items[position];
                Intent flour1=new Intent(Flours.this,Order_Page.class);
                flour1.putExtra("Ordername1",Ordername1);
                startActivity(flour1);
            }
        });
    }
}
