// Stand-in for the image library's stream-to-buffer helper: reads the whole stream into a heap
// buffer (the served ByteBufferUtil.fromStream returns a direct buffer, which the host's
// ImageDecoder cannot read).
package e4;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamBuffers {
    private StreamBuffers() {
    }

    public static ByteBuffer toByteBuffer(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[16 * 1024];
        int read;
        while ((read = stream.read(chunk)) != -1) {
            out.write(chunk, 0, read);
        }
        return ByteBuffer.wrap(out.toByteArray());
    }
}
