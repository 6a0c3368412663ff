/*
 * Reads the whole stream, then finds the last line, ignoring a final newline. If that line starts
 * with "#", the CRC-32 of every byte before it must equal the hex text after the "#". Otherwise
 * the log passes, unless a checksum is required.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Checks a log that ends with a checksum line "#" + the CRC-32 (hex) of all bytes before it. With
 * theRequireChecksum, a log without that line counts as changed too.
 */
public class ZeroGTamperDetector {
    private final InputStream in;
    
    private final boolean requireChecksum;
    
    public ZeroGTamperDetector(InputStream theIn, boolean theRequireChecksum) {
        in = theIn;
        requireChecksum = theRequireChecksum;
    }
    
    public void verify() throws ZeroGTamperException, FileNotFoundException {
        byte[] aBytes;
        // The stream is closed after reading. A read failure is reported as a
        // ZeroGTamperException.
        try (InputStream aIn = in) {
            ByteArrayOutputStream aOut = new ByteArrayOutputStream();
            aIn.transferTo(aOut);
            aBytes = aOut.toByteArray();
        } catch (IOException e) {
            throw new ZeroGTamperException("Unreadable log: " + e);
        }
        // ISO-8859-1 maps each byte to exactly one char, so char positions equal byte offsets, and
        // aLast can serve as the CRC length.
        String aText = new String(aBytes, StandardCharsets.ISO_8859_1);
        // Searching from length - 2 skips a trailing newline. In "abc\n#1f\n" the search finds the
        // '\n' at 3, so aLast is 4. With no newline, or with empty input, aLast is 0 and the whole
        // text counts as the last line.
        int aLast = aText.lastIndexOf('\n', aText.length() - 2) + 1;
        if (!aText.startsWith("#", aLast)) {
            if (requireChecksum) {
                throw new ZeroGTamperException("The log has no checksum");
            }
            return;
        }
        CRC32 aCrc = new CRC32();
        aCrc.update(aBytes, 0, aLast);
        // Long.toHexString gives lowercase hex without leading zeros. trim drops the trailing line
        // break before the compare.
        if (!Long.toHexString(aCrc.getValue()).equals(aText.substring(aLast + 1).trim())) {
            throw new ZeroGTamperException("The log's checksum does not match");
        }
    }
}
