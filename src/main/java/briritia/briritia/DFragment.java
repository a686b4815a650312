/*
 * Dialog with a Veg Thali button; tapping it opens Order_Page with that item name in the
 * "Ordername1" extra.
 */
package briritia.briritia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class DFragment extends DialogFragment {
    Button vegthali;
    String ordername;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.dialogfragment, container, false);


        vegthali = (Button) rootView.findViewById(R.id.vegthali1);
        vegthali.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This text must equal the "Veg Thali" branch in Confirm exactly, or no price is
                // worked out for the order.
                ordername="Veg Thali";
                Intent intent3=new Intent(getActivity(),Order_Page.class);
                // Order_Page reads the item name from the "Ordername1" key, so the key must match
                // there.
                intent3.putExtra("Ordername1",ordername);
                startActivity(intent3);

            }
        });
        return rootView;
    }
}
