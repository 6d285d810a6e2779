/*
 * Stand-in for the sign-in service behind the app server: it makes the SMS codes (api/Messages) and the
 * picture codes (api/Notifications/verificationcode), keeps them for the checks, draws the picture code
 * as a PNG (own 5x7 digit font, no system fonts needed) and prints every code to its own console
 * (System.out) so a person can type it. It sends nothing anywhere.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class SignInService {
    // rows of the digits 0-9, 7 rows of 5 bits each, two hex chars per row
    private static final String FONT = "0E11131519110E" + "040C040404040E" + "0E11010204081F" + "1F02040201110E"
            + "02060A121F0202" + "1F101E0101110E" + "0608101E11110E" + "1F010204080808" + "0E11110E11110E"
            + "0E11110F01020C";
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> pictureCodes = new HashMap<>();
    private String lastSign;

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** A new 6-digit SMS code for the phone; it replaces the previous one. */
    synchronized void sendSms(String phone) {
        String code = digits(6);
        smsCodes.put(phone, code);
        System.out.println("[sign-in] SMS code for " + phone + ": " + code);
    }

    /** True when the code is the phone's current SMS code; a matching code is used up. */
    synchronized boolean useSms(String phone, String code) {
        if (phone == null || code == null || !code.trim().equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** A new picture code: {binaryPicture (base64 PNG), checkSign, contentType}. */
    synchronized JsonObject newPicture() {
        String code = digits(4);
        String sign = UUID.randomUUID().toString().replace("-", "");
        pictureCodes.put(sign, code);
        lastSign = sign;
        System.out.println("[sign-in] picture code " + sign + ": " + code);
        JsonObject o = new JsonObject();
        o.addProperty("binaryPicture", Base64.getEncoder().encodeToString(png(code, true)));
        o.addProperty("checkSign", sign);
        o.addProperty("contentType", "image/png");
        return o;
    }

    /** True when the typed text is the picture code of checkSign; use = the code is used up. */
    synchronized boolean picture(String sign, String code, boolean use) {
        if (sign == null || code == null || !code.trim().equals(pictureCodes.get(sign))) return false;
        if (use) pictureCodes.remove(sign);
        return true;
    }

    synchronized String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    synchronized String lastPicture(String sign) {
        return pictureCodes.get(sign == null ? lastSign : sign);
    }

    /** Draws the digits of text (other characters stay blank) as a PNG; noise adds a few grey dots. */
    byte[] png(String text, boolean noise) {
        int scale = 6, cw = 6 * scale, w = Math.max(1, text.length()) * cw + 2 * scale, h = 9 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, 0xF4F4F4);
        for (int i = 0; i < text.length(); i++) {
            int d = text.charAt(i) - '0';
            if (d < 0 || d > 9) continue;
            for (int row = 0; row < 7; row++) {
                int bits = Integer.parseInt(FONT.substring(d * 14 + row * 2, d * 14 + row * 2 + 2), 16);
                for (int col = 0; col < 5; col++) {
                    if ((bits & (0x10 >> col)) == 0) continue;
                    for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++)
                        img.setRGB(scale + i * cw + col * scale + dx, scale + row * scale + dy, 0x1F3A93);
                }
            }
        }
        if (noise) for (int n = 0; n < w * h / 40; n++) img.setRGB(random.nextInt(w), random.nextInt(h), 0x999999);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
