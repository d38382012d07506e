/*
 * Encrypts outgoing request strings and decrypts incoming replies for a device link over TCP, with
 * the cipher key, IV, algorithm name and charset all taken at runtime from decodeString. Outgoing
 * text goes through pkcs5Pad, is encrypted and is then Base64 encoded, while replies are Base64
 * decoded, decrypted and trimmed. The result is then matched by classifyMessage or by one of the
 * parse helpers against decoded command words. extractMac and normalizeMac reduce an encrypted
 * device id to a bare MAC, which encryptRequest and the timezone builders wrap in decoded text.
 * openSocket, sendAndReceive and exchangeWithServer move these strings over sockets using reads of
 * up to 1024 chars.
 */
package calletec.light.pro;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HfProtocol {

    /**
     * Returns null unless the decoded seed is exactly 16 chars long. Otherwise the key bytes come
     * from the seed in the default charset and the IV from a decoded string, and the padded
     * request is encrypted and Base64 encoded with no line breaks.
     */
    private static String encrypt(String request) throws Exception {
        HfProtocol hProtocol = new HfProtocol();

        String ivParameter = hProtocol.decodeString("");
        String seed = hProtocol.decodeString("");

        if (seed != null && seed.length() == 16) {
            byte[] textByte = seed.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(textByte, hProtocol.decodeString(""));
            Cipher cipher = Cipher.getInstance(hProtocol.decodeString(""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivParameter.getBytes()));

            byte[] padBytes = pkcs5Pad(request);
            byte[] encrypted = cipher.doFinal(padBytes);
            byte[] encoded = Base64.encode(encrypted, Base64.NO_WRAP);
            return new String(encoded, hProtocol.decodeString(""));
        }

        return null;
    }

    /**
     * Pads up to the next multiple of 16 and adds at least one byte every time. A 10-byte input
     * grows to 16 with six bytes of value 6, while a 16-byte input grows to 32 with sixteen bytes
     * of value 16. An empty input becomes 16 bytes of value 16.
     */
    private static byte[] pkcs5Pad(String request) {
        byte[] requestByte = request.getBytes();
        int paddingSize = requestByte.length % 16 == 0 ? requestByte.length
                + 16 : requestByte.length;
        while (paddingSize % 16 != 0) {
            paddingSize++;
        }

        byte[] padBytes = new byte[paddingSize];
        // Ranges from 1 to 16, so it fits in a byte and also gives the number of pad bytes
        // appended.
        byte padValue = (byte) (paddingSize - requestByte.length);

        for (int i = 0; i < padBytes.length; i++) {
            if (i < requestByte.length)
                padBytes[i] = requestByte[i];
            else
                padBytes[i] = padValue;
        }

        return padBytes;
    }

    /**
     * Decrypts the device id, drops its first 11 and last 9 characters, and normalizes what
     * remains. A null from decrypt or a plaintext that is too short throws inside the try and
     * gives an empty string, which callers treat as an illegal parameter.
     */
    protected static String extractMac(String param) {
        String result = "";
        try {
            result = decrypt(param);
            // For a 37-character plaintext this keeps indices 11 to 27, which is 17 characters,
            // and normalizeMac then splits them on dashes.
            result = result.substring(11, result.length() - 9);
            result = normalizeMac(result);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    /**
     * Works like decrypt, except that the key bytes are taken from the seed as ASCII. A bad key,
     * bad Base64 or a failed doFinal all end in null, so callers need to check for null before
     * using the result.
     */
    protected static String decryptAscii(String request) throws Exception {
        HfProtocol hProtocol = new HfProtocol();

        String ivParameter = hProtocol.decodeString("");
        String seed = hProtocol.decodeString("");

        try {
            if (seed != null && seed.length() == 16) {
                byte[] textByte = seed.getBytes("ASCII");
                SecretKeySpec skeySpec = new SecretKeySpec(textByte, hProtocol.decodeString(""));
                Cipher cipher = Cipher.getInstance(hProtocol.decodeString(""));
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivParameter.getBytes()));

                byte[] encrypted = Base64.decode(request, Base64.DEFAULT);

                try {
                    byte[] original = cipher.doFinal(encrypted);
                    // trim strips characters up to the space at both ends, and that range includes
                    // any byte values 1 to 16 left over from padding.
                    String originalString = new String(original);
                    return originalString.trim();
                } catch (Exception e) {
                    return null;
                }
            }
        } catch (Exception ex) {
            return null;
        }

        return null;
    }

    /**
     * Takes the key bytes in a charset whose name is decoded at runtime. An unknown name throws
     * inside the try and returns null, like any other failure.
     */
    protected static String decrypt(String request) throws Exception {
        HfProtocol hProtocol = new HfProtocol();

        String ivParameter = hProtocol.decodeString("");
        String seed = hProtocol.decodeString("");

        try {
            if (seed != null && seed.length() == 16) {
                byte[] textByte = seed.getBytes(hProtocol.decodeString(""));
                SecretKeySpec skeySpec = new SecretKeySpec(textByte, hProtocol.decodeString(""));
                Cipher cipher = Cipher.getInstance(hProtocol.decodeString(""));
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivParameter.getBytes()));

                byte[] encrypted = Base64.decode(request, Base64.DEFAULT);

                try {
                    byte[] original = cipher.doFinal(encrypted);
                    String originalString = new String(original);
                    return originalString.trim();
                } catch (Exception e) {
                    return null;
                }
            }
        } catch (Exception ex) {
            return null;
        }

        return null;
    }

    /**
     * Decrypts with decryptAscii and maps the plaintext to a tag through classifyMessage. A failed
     * decryption makes trim throw, and the catch then returns null. The result is therefore null,
     * an empty string, or a tag name.
     */
    protected static String parseResponse(String response) {

        String rawResult = null;
        String execmd;

        try {
            rawResult = decryptAscii(response);
            rawResult = rawResult.trim();

            if (rawResult == null) {
                return rawResult;
            }

            execmd = classifyMessage(rawResult);
        } catch (Exception e) {
            e.printStackTrace();
            return rawResult;
        }

        return execmd;
    }

    /**
     * Splits on a decoded separator. When the first field matches a decoded prefix, the command is
     * the third field cut at another separator, then dispatched on its exact length and compared
     * in order with decoded words. Other messages are matched on their length and leading text.
     * Null means no match, and the empty-string results are what exchangeWithServer answers with
     * an acknowledgement.
     */
    private static String classifyMessage(String message) {

        String ret = null;
        HfCommandCodec hCommandCodec = new HfCommandCodec();
        HfProtocol hProtocol = new HfProtocol();

        if (message.split(hCommandCodec.decryptText(""))[0].equals(hProtocol.decodeString(""))) {
            // Fewer than three fields throws ArrayIndexOutOfBoundsException, which parseResponse
            // catches and turns into null.
            String cmd = message.split(hCommandCodec.decryptText(""))[2].split(hCommandCodec.decryptText(""))[0];
            // Only commands whose first three characters match a decoded stem reach the length
            // checks. Lengths 5, 8 and above 11 fall through to null.
            if (cmd.length() >= 3) {
                if (cmd.substring(0, 3).equals(hCommandCodec.decryptText(""))) {
                    if (cmd.length() == 4) {
                        if (cmd.substring(0, 4).equals(hCommandCodec.decryptText(""))) {
                            return "";
                        }
                    } else if (cmd.length() == 6) {
                        if (cmd.substring(0, 6).equals(hCommandCodec.decryptText(""))) {
                            return "";
                        }
                    } else if (cmd.length() == 7) {
                        // Within one length the decoded words are tried in order, and the first
                        // equal one decides the tag.
                        if (cmd.substring(0, 7).equals(hCommandCodec.decryptText(""))) {
                            return "HFCLPROSTATE";
                        } else if (cmd.substring(0, 7).equals(hCommandCodec.decryptText(""))) {
                            return "HFCLPROTIME";
                        } else if (cmd.substring(0, 7).equals(hCommandCodec.decryptText(""))) {
                            return "HFCLPROMODE";
                        } else if (cmd.substring(0, 7).equals(hCommandCodec.decryptText(""))) {
                            return "HFCLPRORSSI";
                        } else if (cmd.substring(0, 7).equals(hCommandCodec.decryptText(""))) {
                            return "";
                        }
                    } else if (cmd.length() == 9) {
                        if (cmd.substring(0, 9).equals(hCommandCodec.decryptText(""))) {
                            return "";
                        } else if (cmd.substring(0, 9).equals(hCommandCodec.decryptText(""))) {
                            return "HFCLPROUPDATE";
                        }
                    } else if (cmd.length() == 10) {
                        if (cmd.substring(0, 10).equals(hCommandCodec.decryptText(""))) {
                            return "HFCLPROUPDATEPWD";
                        } else if (cmd.substring(0, 10).equals(hCommandCodec.decryptText(""))) {
                            return "";
                        }
                    } else if (cmd.length() == 11) {
                        if (cmd.substring(0, 11).equals(hCommandCodec.decryptText(""))) {
                            return "HFCLPROTIMETASK";
                        } else if (cmd.substring(0, 11).equals(hCommandCodec.decryptText(""))) {
                            return "HFCLPROTIMESHUT";
                        }
                    }
                }
            } else if (cmd.length() == 2) {
                return ret;
            }
        } else if (message.length() == 3) {
            if (message.substring(0, 3).equals(hProtocol.decodeString(""))) {
                return "";
            }
        } else if (message.length() >= 4) {
            // A prefix match counts as server time only when the first space-separated word
            // differs from two decoded words. A message that shares the prefix but starts with one
            // of those words drops to the checks below.
            if (message.substring(0, 4).equals(hProtocol.decodeString("")) && !message.split(" ")[0].equals(hProtocol.decodeString(""))
                    && !message.split(" ")[0].equals(hProtocol.decodeString(""))) {
                return "HFSERVTIME";
            } else if (message.substring(0, 4).equals(hProtocol.decodeString(""))) {
                return "HFLINK";
            } else if (message.length() >= 6 && message.substring(0, 6).equals(hProtocol.decodeString(""))) {
                return "HFUNLINK";
            } else if (message.length() >= 7 && message.substring(0, 7).equals(hProtocol.decodeString(""))) {
                return "HFSERVOK";
            } else if (message.split(" ")[0].equals(hProtocol.decodeString(""))) {
                return "HFREQUESTTIMEZONE";
            } else if (message.split(" ")[0].equals(hProtocol.decodeString(""))) {
                return "HFPUSHTIMEZONE";
            }
        }

        return ret;
    }

    /**
     * Encrypts a fixed decoded string. It returns null when the seed check in encrypt fails or
     * when encryption throws.
     */
    protected static String createToken() {

        String token = null;
        HfProtocol hProtocol = new HfProtocol();
        try {
            token = encrypt(hProtocol.decodeString(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return token;
    }

    /**
     * Uses extractMac to recover the bare MAC from an encrypted device id, wraps it between two
     * decoded strings and encrypts the result. An empty MAC is logged under HF_SDK and returns
     * null, and so does any exception.
     */
    protected static String encryptRequest(String deviceID) {

        String encryptedDeviceId = null;
        String mac = "";

        try {
            HfProtocol hProtocol = new HfProtocol();

            mac = extractMac(deviceID);

            if (!mac.equals(""))
                encryptedDeviceId = encrypt(hProtocol.decodeString("") + mac + hProtocol.decodeString(""));
            else
                Log.d("HF_SDK", "Illegal parameter");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptedDeviceId;
    }

    /**
     * Converts an 8-digit binary string into two hex digits, one for each 4-bit half. For example,
     * 10100011 splits into 1010 and 0011, which are 10 and 3, giving A3. Any other length returns
     * null, and a digit other than 0 or 1 makes parseInt throw to the caller.
     */
    protected static String binaryToHex(String timer) {
        String result = "";

        if (timer.length() == 8) {
            String[] part = {timer.substring(0, 4), timer.substring(4, 8)};
            for (String s : part) {
                int val = Integer.parseInt(s, 2);

                // Each half is between 0 and 15, so this always yields exactly one digit and needs
                // no zero padding.
                String str = Integer.toString(val, 16);

                result += str.toUpperCase();
            }
        } else
            result = null;

        return result;
    }

    /**
     * Returns an encrypted decoded reply only when the decrypted request equals a decoded expected
     * word. A mismatch gives null. A failed decryption makes trim throw, which is caught, and also
     * gives null.
     */
    protected static String buildAck(String request) {
        String ack = null;
        try {
            String decrypted = decryptAscii(request);
            decrypted = decrypted.trim();

            HfProtocol hProtocol = new HfProtocol();
            if (decrypted != null && decrypted.equals(hProtocol.decodeString(""))) {
                ack = encrypt(hProtocol.decodeString(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ack;
    }

    /**
     * Returns an empty list when nothing matches or decryption fails. A matching message longer
     * than 6 chars gives three items: HFLINK, the fourth space-separated word, and the second word
     * re-encrypted by encryptMac. A matching message of exactly 6 chars gives the single item
     * HFUNLINK.
     */
    protected static ArrayList<String> parseLinkResponse(String response) {
        ArrayList<String> result = new ArrayList<>();
        try {
            String request = decryptAscii(response);
            request = request.trim();

            HfProtocol hProtocol = new HfProtocol();
            if (request.length() > 6 && request.split(" ")[0].equals(hProtocol.decodeString(""))) {
                String hexId = request.split(" ")[1];
                // Both words are read before anything is added, so a message with fewer than four
                // words throws and leaves the list empty.
                String sKey = request.split(" ")[3];
                result.add("HFLINK");
                result.add(sKey);
                result.add(encryptMac(hexId));
            } else if (request.length() == 6 && request.split(" ")[0].equals(hProtocol.decodeString("")))
                result.add("HFUNLINK");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Regroups a 12-char id into dash-separated pairs, so A1B2C3D4E5F6 becomes A1-B2-C3-D4-E5-F6.
     * The pairs are framed by a decoded head and tail and encrypted the same way as in encrypt.
     * For any other length the middle stays empty, and only head plus tail is encrypted.
     */
    private static String encryptMac(String request) throws Exception {
        HfProtocol hProtocol = new HfProtocol();

        String head = hProtocol.decodeString("");
        String tail = hProtocol.decodeString("");
        String ivParameter = hProtocol.decodeString("");
        String seed = hProtocol.decodeString("");
        String normal = "";

        if (request.length() == 12) {
            for (int i = 0; i < request.length() - 1; i += 2) {
                // The final pair starts at index 10 and is the only one without a trailing dash.
                if (i == request.length() - 2)
                    normal += request.substring(i, i + 2);
                else
                    normal = normal + request.substring(i, i + 2) + "-";
            }
        }
        normal = head + normal + tail;

        if (seed != null && seed.length() == 16) {
            byte[] textByte = seed.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(textByte, hProtocol.decodeString(""));
            Cipher cipher = Cipher.getInstance(hProtocol.decodeString(""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivParameter.getBytes()));

            byte[] padBytes = pkcs5Pad(normal);
            byte[] encrypted = cipher.doFinal(padBytes);
            byte[] encoded = Base64.encode(encrypted, Base64.NO_WRAP);
            return new String(encoded, hProtocol.decodeString(""));
        }

        return null;

    }

    /**
     * When the text before the first colon matches a decoded word, returns the 19 characters at
     * indices 6 to 24. A shorter plaintext makes substring throw, which is caught and yields null.
     */
    protected static String parseServerTime(String response) {

        String serverTime = null;
        try {
            HfProtocol hProtocol = new HfProtocol();
            response = decryptAscii(response);
            response = response.trim();

            if (response != null && response.split(":")[0].equals(hProtocol.decodeString("")))
                serverTime = response.substring(6, 25);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serverTime;
    }

    /**
     * Joins six dash-separated groups into one string. Input without dashes comes back unchanged,
     * and any other group count gives an empty string, so AA-BB becomes empty.
     */
    private static String normalizeMac(String macOpt) {

        String hMac = "";
        String[] macArray = macOpt.split("-");
        if (macArray.length == 6) {
            hMac = macArray[0] + macArray[1] + macArray[2] + macArray[3] + macArray[4] + macArray[5];
        } else if (macArray.length == 1) {
            return macOpt;
        }

        return hMac.trim();
    }

    /**
     * Produces output only when opt is HFREQUESTTIMEZONE. The MAC is then extracted as in
     * encryptRequest and wrapped between two decoded strings before encryption. Any other opt, an
     * empty MAC or an exception returns null.
     */
    protected static String buildTimezoneRequest(String opt, String deviceID) {

        String encryptedDeviceId = null;
        String mac = "";

        try {
            HfProtocol hProtocol = new HfProtocol();

            if (opt != null && opt.equals("HFREQUESTTIMEZONE")) {
                mac = extractMac(deviceID);

                if (!mac.equals("")) {
                    encryptedDeviceId = encrypt(hProtocol.decodeString("") + mac + hProtocol.decodeString(""));
                } else
                    Log.d("HF_SDK", "Illegal parameter");
            } else
                return encryptedDeviceId;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptedDeviceId;
    }

    /**
     * opt must be HFPUSHTIMEZONE=value with exactly one equals sign. For example, HFPUSHTIMEZONE=8
     * yields timezone 8, which is appended after the MAC and a decoded separator. HFPUSHTIMEZONE=
     * splits into a single part, because String.split drops trailing empties, so it is rejected.
     */
    protected static String buildPushTimezoneRequest(String opt, String deviceID) {

        String encryptedDeviceId = null;
        String mac = "";

        try {
            HfProtocol hProtocol = new HfProtocol();

            String timezone = "";
            String tHead = hProtocol.decodeString("");

            if (opt != null && opt.split("=").length == 2 && opt.split("=")[0].equals("HFPUSHTIMEZONE")) {
                mac = extractMac(deviceID);
                timezone = opt.split("=")[1];

                if (!mac.equals("") && !deviceID.equals(""))
                    encryptedDeviceId = encrypt(hProtocol.decodeString("") + mac + tHead + timezone);
                else
                    Log.d("HF_SDK", "Illegal parameter");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptedDeviceId;
    }

    /**
     * Returns the second and third words of a three-word plaintext whose first word matches a
     * decoded tag. Anything else gives an empty list.
     */
    protected static ArrayList<String> parseRequestTimezoneResponse(String response) {
        ArrayList<String> result = new ArrayList<>();

        try {
            String request;
            HfProtocol hProtocol = new HfProtocol();
            request = decryptAscii(response);
            request = request.trim();

            if (request != null && request.split(" ").length == 3 && request.split(" ")[0].equals(hProtocol.decodeString(""))) {
                result.add(request.split(" ")[1]);
                result.add(request.split(" ")[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Has the same shape as parseRequestTimezoneResponse, with its first word compared against a
     * separately fetched decoded string.
     */
    protected static ArrayList<String> parsePushTimezoneResponse(String response) {

        ArrayList<String> result = new ArrayList<>();

        try {
            HfProtocol hProtocol = new HfProtocol();
            String request = decryptAscii(response);
            request = request.trim();

            if (request != null && request.split(" ").length == 3 && request.split(" ")[0].equals(hProtocol.decodeString(""))) {
                result.add(request.split(" ")[1]);
                result.add(request.split(" ")[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Base64-decodes the input and runs it through xteaDecryptBlock at 8-byte steps, with msg as
     * the key words. It then builds the text from the offset stored in the first decrypted byte to
     * the end of the decrypted buffer.
     */
    protected String decodeString(String encodedString) {
        byte[] bSeed = null;
        byte[] msgB = Base64.decode(encodedString, Base64.DEFAULT);

        int[] seeds = new int[]{0, 0, 0, 0, 0};
        int[] msg = new int[0];
        new HfProtocol();
        byte[] decryptedMessage = new byte[msgB.length];

        for (int i = 0; i < msg.length; i++) {
            if (0 < seeds.length)
                msg[i] ^= seeds[i % 5];
        }

        // decrypt 8-byte blocks
        for (int i = 0; i < msgB.length; i += 8) {
            bSeed = xteaDecryptBlock(msgB, i, msg, 32);
            System.arraycopy(bSeed, 0, decryptedMessage, i, 8);
        }

        // first byte holds the offset of the text
        byte lLength = decryptedMessage[0];
        return new String(decryptedMessage, lLength, bSeed.length - lLength);
    }

    /**
     * Connects to port 7681 on the given host, waiting up to timeout milliseconds. A failed
     * connect is only logged, so the returned socket may be unconnected and callers have to check
     * isConnected.
     */
    protected static Socket openSocket(int timeout, String ip) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, 7681), timeout);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return socket;
    }

    /**
     * Writes encryptRequest(data) in the default charset and then reads once, up to 1024 chars, in
     * a charset named by a decoded string. A longer or fragmented reply is cut to what that first
     * read returns. No data or any error, including a null from encryptRequest, gives an empty
     * string.
     */
    protected static String sendAndReceive(String data, Socket socket) {
        String responseData = "";
        try {
            HfProtocol hProtocol = new HfProtocol();

            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), hProtocol.decodeString("")));
            OutputStream out = socket.getOutputStream();
            out.write(encryptRequest(data).getBytes());

            char[] buffer = new char[1024];
            int count = in.read(buffer);

            if (count > 0) {
                // The buffer is 1024 chars long, so substring keeps only the count chars actually
                // read.
                responseData = new String(buffer).substring(0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return responseData;
    }

    /**
     * Connects the given socket to a host and port decoded at runtime and reads one message. If
     * parseResponse maps it to an empty string, the method sends buildAck, reads a second message
     * and returns that message's tag. Otherwise it returns the raw first message. On an exception
     * the result is whatever had been set by then.
     */
    protected static String exchangeWithServer(int timeout, Socket socket) {
        String result = "";

        HfProtocol hProtocol = new HfProtocol();
        try {
            socket.connect(new InetSocketAddress(hProtocol.decodeString(""), Integer.parseInt(hProtocol.decodeString(""))), timeout);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), hProtocol.decodeString("")));
            OutputStream out = socket.getOutputStream();
            if (socket.isConnected()) {
                char[] buffer = new char[1024];
                int count = in.read(buffer);

                if (count > 0) {
                    result = new String(buffer).substring(0, count);

                    if (result != null && parseResponse(result).equals("")) {
                        out.write(buildAck(result).getBytes());
                        // The result is cleared here so that an empty second read returns an empty
                        // string rather than the first message.
                        result = "";
                        buffer = new char[1024];
                        count = in.read(buffer);
                        if (count > 0) {
                            result = new String(buffer).substring(0, count);
                            result = parseResponse(result);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Runs iterations inverse rounds of a TEA-family cipher on the first two words at dataOffset,
     * using key words from seeds indices 1, 3, 5 and 7. v0 and v1 are the same array, so both
     * halves are updated in place.
     */
    private static byte[] xteaDecryptBlock(byte[] msg, int dataOffset, int[] seeds, int iterations) {

        byte[] result;
        int[] v0, v1;
        int i;
        int sum;
        int delta = 0x9E3779B9;


        int n = iterations;
        // Shifting left by 5 multiplies delta by 32 with int wraparound. After 32 rounds of
        // subtracting delta, sum returns to zero.
        sum = delta << 5;
        v0 = bytesToInts(msg, dataOffset);
        v1 = v0;


        int s1 = seeds[1];
        int s3 = seeds[3];
        int s5 = seeds[5];
        int s7 = seeds[7];

        for (i = 0; i < n; i++) {
            v1[1] -= ((v1[0]) << 4) + s5 ^ (v1[0]) + sum ^ ((v1[0]) >> 5) + s7;
            v1[0] -= ((v1[1]) << 4) + s1 ^ (v1[1]) + sum ^ ((v1[1]) >> 5) + s3;
            v0 = v1;
            sum -= delta;
        }

        v1 = v0;
        result = intsToBytes(v1, 0);

        return result;
    }

    /**
     * Packs big-endian four-byte groups from offset to the end into ints, so 12 34 56 78 becomes
     * 0x12345678. The array is sized by the whole buffer, so slots past the filled ones stay zero.
     * The top byte skips toUnsigned because its sign-extended bits are shifted out.
     */
    private static int[] bytesToInts(byte[] data, int offset) {

        int[] floats = new int[data.length >> 2];
        for (int i = 0, pos = offset; pos < data.length; i++, pos += 4)
            floats[i] = toUnsigned(data[pos + 3]) | (toUnsigned(data[pos + 2]) << 8)
                    | (toUnsigned(data[pos + 1]) << 16) | (data[pos] << 24);

        return floats;
    }

    /**
     * Maps a signed byte to the range 0 to 255, so -1 becomes 255 and the OR in bytesToInts gets
     * no sign-extended high bits.
     */
    private static int toUnsigned(byte b) {
        if (b < 0)
            return 256 + b;

        return b;
    }

    /**
     * Reverses bytesToInts by writing each int as four big-endian bytes from offset onward, so
     * 0x12345678 becomes 12 34 56 78.
     */
    private static byte[] intsToBytes(int[] data, int offset) {

        byte[] bytes = new byte[data.length << 2];
        for (int i = 0, pos = offset; pos < bytes.length; i++, pos += 4) {
            bytes[pos + 3] = (byte) (data[i] & 0xFF);
            bytes[pos + 2] = (byte) ((data[i] >> 8) & 0xFF);
            bytes[pos + 1] = (byte) (((data[i] >> 16) & 0xFF));
            bytes[pos] = (byte) ((data[i] >> 24) & 0xFF);
        }

        return bytes;
    }

}
