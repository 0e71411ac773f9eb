/*
 * Stand-in for the court's server http://court-app.example:8888/pa_antrian/, which can't be had here: stubs/hosts
 * points the app's own URLs at it. Its cases are stubs/cases.json; its pages and slides are the files in stubs/www.
 */
package court;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourtServer {
    private static HttpServer server;
    private static int antrian;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        final JSONObject cases = new JSONObject(Files.readString(Paths.get("stubs/cases.json")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8888), 0);
        server.createContext("/pa_antrian/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring("/pa_antrian/".length());
                JSONObject found = cases.optJSONObject(path.substring(path.lastIndexOf('/') + 1));
                Path file = Paths.get("stubs/www", path);
                String text = "{}";
                int status = 200;
                try {
                    if (path.startsWith("api/get_data/") && found != null) {
                        JSONArray proses = found.getJSONArray("proses_perkara");
                        text = new JSONObject(found.toString()).put("proses_terakhir",
                                proses.getJSONObject(proses.length() - 1).getString("proses_nama")).toString();
                    } else if (path.startsWith("api/cetak_antrian/") && found != null) {
                        JSONArray sidang = found.getJSONArray("data_sidang");
                        text = new JSONObject().put("no_antrian", ++antrian)
                                .put("ruang", sidang.getJSONObject(sidang.length() - 1).getString("ruangan"))
                                .put("no_perk", found.getString("no_perkara"))
                                .put("diambil", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).toString();
                    } else if (path.equals("api/statistik")) {
                        JSONObject count = new JSONObject();
                        for (Iterator<String> ids = cases.keys(); ids.hasNext(); ) {
                            String jenis = cases.getJSONObject(ids.next()).getString("jenis_perkara");
                            count.put(jenis, count.optInt(jenis) + 1);
                        }
                        text = "<h3>Statistik Perkara</h3>" + count;
                    } else if (Files.isRegularFile(file)) {
                        text = null;
                    } else {
                        status = 404;
                    }
                } catch (Exception e) {
                    throw new IOException(e);
                }
                byte[] body = text == null ? Files.readAllBytes(file) : text.getBytes("UTF-8");
                exchange.sendResponseHeaders(status, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }
}
