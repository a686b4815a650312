/*
 * Sends an order as a URL-encoded form body on a background thread and steers the screen by the
 * outcome. doInBackground expects six strings in the order order, name, quantity, mobile, address,
 * amount, writes them to the order URL and returns the first response line. onPostExecute runs on
 * the UI thread afterwards and either shows the error text or starts OrderPlaced and finishes the
 * calling activity.
 */
package briritia.briritia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Posts the order as form data to the server in the background, then moves to OrderPlaced, or shows
 * the error in the registration view when the post fails.
 */
public class RegisterActivity extends AsyncTask<String, Void, String> {
    private int byGetOrPost = 0;
    private Context context;
    private TextView registration;


    public RegisterActivity(Context context, TextView registration, int flag) {
        this.context = context;
        this.registration = registration;
        byGetOrPost = flag;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {

        // Stays empty when the server answers with no lines, which onPostExecute treats as
        // success.
        String s="";
        try {
            String order = params[0];
            String name = params[1];
            String quantity = params[2];
            String mobile = params[3];
            String address = params[4];
            String amount = params[5];

            // The system property "orders.url" overrides this default endpoint when set.
            String link = System.getProperty("orders.url", "https://orders.example/submit.php");
            // Each key and value is encoded separately as UTF-8 and joined with = and &, e.g. a
            // name "A B" becomes name=A+B.
            String data = URLEncoder.encode("order", "UTF-8") + "=" + URLEncoder.encode(order, "UTF-8");
            data += "&" + URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(name, "UTF-8");
            data += "&" + URLEncoder.encode("quantity", "UTF-8") + "=" + URLEncoder.encode(quantity, "UTF-8");
            data += "&" + URLEncoder.encode("mobile", "UTF-8") + "=" + URLEncoder.encode(mobile, "UTF-8");
            data += "&" + URLEncoder.encode("address", "UTF-8") + "=" + URLEncoder.encode(address, "UTF-8");
            data += "&" + URLEncoder.encode("amount", "UTF-8") + "=" + URLEncoder.encode(amount, "UTF-8");


            URL url = new URL(link);
            URLConnection conn = url.openConnection();

            // Enables writing a request body; for an HTTP URL this turns the request into a POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

            wr.write(data);
            wr.flush();
            wr.close();

            // For an HTTP connection, getInputStream waits for the response and throws on error
            // statuses, which the catch below turns into the error string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();

            // Read the first line of the server response
            String line = reader.readLine();
            if (line != null) {
                sb.append(line);

            }
            reader.close();
            s = sb.toString();
        } catch (Exception e) {
            // Any failure, including fewer than six params, becomes a string with this prefix, the
            // only signal onPostExecute checks.
            return "Exception: " + e.getMessage();
        }
        return s;
    }



    @Override
    protected void onPostExecute(String result) {
        // Only this prefix marks failure; any other result, empty included, counts as a placed
        // order.
        if (result.startsWith("Exception: ")) {
            registration.setText(result);
            return;
        }
        // The context must be an Activity for the cast below, as Confirm passes itself; finishing
        // it removes the confirm screen from the back stack.
        context.startActivity(new Intent(context, OrderPlaced.class));
        ((Activity) context).finish();

    }
}
