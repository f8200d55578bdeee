// Stand-in for the remote background-removal web service: a small local HTTP server. It takes
// POST multipart/form-data with a part "file" (an image, PNG or JPEG) and answers 200 with a PNG
// of that image whose border-coloured background is transparent (see BorderColourCutout).
// Other parts (such as "a") are ignored. A request without a readable "file" part gets 400.
//
// The app reads the URL from the string resource remove_bg_url, overridable by the system
// property removebg.url. Start it with LocalRemoveBgServer.start(0) and
// System.setProperty("removebg.url", server.url()).
package removebg;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.imageio.ImageIO;

public final class LocalRemoveBgServer {
    public static final String PATH = "/removebg";

    private final HttpServer server;

    private LocalRemoveBgServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at the port (0 picks a free one). */
    public static LocalRemoveBgServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, new Handler());
        server.start();
        return new LocalRemoveBgServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL to set as removebg.url. */
    public String url() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** The image cut out of the PNG/JPEG bytes, as PNG bytes; null if they are no image. */
    public static byte[] removeBackground(byte[] image) throws IOException {
        BufferedImage input = ImageIO.read(new ByteArrayInputStream(image));
        if (input == null) {
            return null;
        }
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = input.getRGB(0, 0, width, height, null, 0, width);
        BorderColourCutout.cut(pixels, width, height);
        BufferedImage output = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        output.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(output, "png", png);
        return png.toByteArray();
    }

    /** The content of the form part with the given name, or null. */
    static byte[] formPart(byte[] body, String boundary, String name) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                return null;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) {
                return null;
            }
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) {
                byte[] content = new byte[next - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return content;
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            return null;
        }
        for (String parameter : contentType.split(";")) {
            String p = parameter.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                return p.substring("boundary=".length());
            }
        }
        return null;
    }

    private static final class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String boundary = boundary(exchange.getRequestHeaders().getFirst("Content-Type"));
                byte[] body = exchange.getRequestBody().readAllBytes();
                byte[] file = boundary == null ? null : formPart(body, boundary, "file");
                byte[] png = file == null ? null : removeBackground(file);
                if (png == null) {
                    answer(exchange, 400, "text/plain", "multipart/form-data with an image in part \"file\" expected".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer(exchange, 200, "image/png", png);
            } finally {
                exchange.close();
            }
        }

        private static void answer(HttpExchange exchange, int status, String type, byte[] content) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, content.length);
            OutputStream out = exchange.getResponseBody();
            out.write(content);
            out.close();
        }
    }
}
