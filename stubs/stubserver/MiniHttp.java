// Part of the server stand-in: a small HTTP/1.1 server (one request per connection). It sends
// header names exactly as given, which the object-store client needs (it looks headers up by
// their exact spelling, e.g. "Content-Type", "ETag").
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class MiniHttp {
    interface Handler {
        void handle(Exchange ex) throws IOException;
    }

    /** One request and the answer being built for it. */
    static final class Exchange {
        final String method;
        final String rawPath;
        final String rawQuery;
        final Map<String, String> requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        byte[] body = new byte[0];
        final int localPort;
        final String localHost;

        int status = 200;
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        byte[] responseBody = new byte[0];
        int offset;
        int length;
        /** HEAD: headers only, Content-Length still the body's. */
        boolean headOnly;

        Exchange(String method, String target, String localHost, int localPort) {
            this.localHost = localHost;
            this.method = method;
            int q = target.indexOf('?');
            this.rawPath = q < 0 ? target : target.substring(0, q);
            this.rawQuery = q < 0 ? null : target.substring(q + 1);
            this.localPort = localPort;
        }

        String header(String name) {
            return requestHeaders.get(name);
        }

        void respond(int status, String contentType, byte[] body) {
            respond(status, contentType, body, 0, body.length);
        }

        void respond(int status, String contentType, byte[] body, int offset, int length) {
            this.status = status;
            if (contentType != null) responseHeaders.put("Content-Type", contentType);
            this.responseBody = body;
            this.offset = offset;
            this.length = length;
        }
    }

    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes;

    /** routes: path prefix -> handler, tried longest first by the caller's order. */
    MiniHttp(int port, Map<String, Handler> routes) throws IOException {
        this.routes = routes;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        socket.setReuseAddress(true);
        pool.execute(this::acceptLoop);
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s));
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void serve(Socket s) {
        try (Socket c = s) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            String[] parts = requestLine.split(" ");
            Exchange ex = new Exchange(parts[0], parts.length > 1 ? parts[1] : "/",
                    c.getLocalAddress().getHostAddress(), c.getLocalPort());
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) ex.requestHeaders.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            // An Expect: 100-continue request header gets no interim 100 reply here; an HTTP/1.1
            // server is expected to send one, or a final reply, before it reads the body.
            ex.body = readBody(in, ex);
            Handler handler = null;
            for (Map.Entry<String, Handler> r : routes.entrySet()) {
                if (ex.rawPath.startsWith(r.getKey())) {
                    handler = r.getValue();
                    break;
                }
            }
            if (handler == null) ex.respond(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else {
                try {
                    handler.handle(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    ex.respond(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
            write(c.getOutputStream(), ex);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static byte[] readBody(InputStream in, Exchange ex) throws IOException {
        String te = ex.header("Transfer-Encoding");
        if (te != null && te.toLowerCase().contains("chunked")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    String l;
                    while ((l = readLine(in)) != null && !l.isEmpty()) {
                        // trailers are ignored
                    }
                    break;
                }
                out.write(readExactly(in, n));
                readLine(in);
            }
            return out.toByteArray();
        }
        String cl = ex.header("Content-Length");
        return cl == null ? new byte[0] : readExactly(in, Integer.parseInt(cl.trim()));
    }

    private static byte[] readExactly(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) throw new IOException("body cut short");
            off += r;
        }
        return b;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) >= 0) {
            if (ch == '\n') break;
            if (ch != '\r') b.write(ch);
        }
        if (ch < 0 && b.size() == 0) return null;
        return new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static void write(OutputStream os, Exchange ex) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(ex.status).append(' ').append(reason(ex.status)).append("\r\n");
        for (Map.Entry<String, String> h : ex.responseHeaders.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        boolean noBody = ex.status == 204 || ex.status == 304;
        if (!noBody) head.append("Content-Length: ").append(ex.length).append("\r\n");
        head.append("Connection: close\r\n\r\n");
        os.write(head.toString().getBytes(StandardCharsets.UTF_8));
        // serve never sets headOnly from the request method, so a HEAD request still gets the body
        // unless its handler sets the flag; a standard HTTP server never sends a body in reply to
        // HEAD.
        if (!noBody && !ex.headOnly && ex.length > 0) os.write(ex.responseBody, ex.offset, ex.length);
        os.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 204: return "No Content";
            case 206: return "Partial Content";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 416: return "Range Not Satisfiable";
            // Codes not listed above get the phrase "Status" below 500 and "Server Error" from 500
            // up, not their standard reason phrases: 201 goes out as "201 Status" rather than "201
            // Created", and 503 as "503 Server Error" rather than "503 Service Unavailable".
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }
}
