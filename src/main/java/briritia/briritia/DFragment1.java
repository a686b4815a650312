/*
 * Dialog with a Gavran Thali button; tapping it opens Order_Page with that item name in the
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

public class DFragment1 extends DialogFragment {
    Button gavranthali;
    String ordername;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.dialogfragment1, container, false);


        gavranthali = (Button) rootView.findViewById(R.id.gavranthali1);
        gavranthali.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This text must equal the "Gavran Thali" branch in Confirm exactly, since Confirm
                // picks the rate of 150 by that name.
                ordername="Gavran Thali";
                Intent intent4=new Intent(getActivity(),Order_Page.class);
                intent4.putExtra("Ordername1",ordername);
                startActivity(intent4);
            }
        });
        return rootView;
    }

}
