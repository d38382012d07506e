/*
 * Builds encrypted command strings for a device and turns its decrypted replies into lists of
 * strings. Most builders pull a MAC from a source string through HfProtocol.extractMac, check the
 * command name, join fixed text pieces with the device id, sometimes the MAC and a value after
 * "=", and pass the result to encryptAesBase64, which pads with padToBlock, encrypts with a
 * javax.crypto Cipher and Base64-encodes. Most parsers decrypt a reply with
 * HfProtocol.decryptAscii, check the tag of its third space-separated field, collect values and
 * append encryptDeviceFrame of the reply's address. The fixed texts are recovered at run time by
 * decryptText, a TEA-shaped block decryptor, and fetchVersionInfo downloads an update list.
 */
package calletec.light.pro;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * No fields are held; every instance created in this class serves only to call the instance
 * methods decryptText and xteaDecryptBlock, so the static methods share no state of their own.
 */
public class HfCommandCodec
{
    /**
     * Returns the Base64 ciphertext for the exact command "HFCLPROSTATE", or null when the MAC is
     * empty, the command is null or differs, or encryption throws. The device type picks the
     * plaintext layout: two matching types embed only deviceId between fixed pieces, a third puts
     * the MAC before deviceId; any other type leaves plain empty, which padToBlock turns into one
     * block of sixteen pad bytes that is still encrypted.
     */
    protected static String buildStateCommand(String command, String source, String deviceType, String deviceId)
    {
        // decryptText is an instance method, so a throwaway instance is needed to recover the
        // fixed texts.
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        // equals is called on the result before the try block, so extractMac must return a
        // non-null value here; an empty string is the only value treated as a bad source, and it
        // is logged as "Illegal parameter".
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                // Whole-string, case-sensitive match, so a command carrying "=value" is rejected
                // by this builder.
                if ((command != null) && (command.equals("HFCLPROSTATE"))) {
                    String plain = "";
                    // Every comparison decrypts its reference text afresh, so each call repeats
                    // that work; the two-type test is checked before the MAC-bearing layout.
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        // Layout without the MAC: fixed piece, deviceId, fixed piece. A null
                        // deviceId is concatenated as the four characters "null".
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    // encryptAesBase64 returns null when its key is not 16 characters, so a null
                    // result can come from here as well as from the failure paths.
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Same flow and the same two layouts as buildStateCommand, accepting only the exact command
     * "HFCLPROOPEN".
     */
    protected static String buildOpenCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals("HFCLPROOPEN"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Same flow as buildStateCommand, accepting only the exact command "HFCLPROCLOSE"; a null
     * result means any of the same rejections or failures.
     */
    protected static String buildCloseCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals("HFCLPROCLOSE"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Same flow for the exact command "HFCLPROTIMETASK" with no value; buildTimeTaskValueCommand
     * handles the "=value" form of the same name.
     */
    protected static String buildTimeTaskCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals("HFCLPROTIMETASK"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Accepts "HFCLPROTIMETASK=value" and places the value after deviceId, before the closing
     * fixed piece. Example: "HFCLPROTIMETASK=abc" splits into ["HFCLPROTIMETASK", "abc"], so "abc"
     * is embedded; text after a second "=" is dropped, so "N=a=b" embeds only "a".
     */
    protected static String buildTimeTaskValueCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                // split discards trailing empty strings, so "HFCLPROTIMETASK" and
                // "HFCLPROTIMETASK=" both give a one-element array; reading index 1 then throws
                // inside the try when a layout branch runs, and null is returned. With an
                // unmatched device type index 1 is never read and the empty plain is encrypted.
                if ((command != null) && (command.split("=")[0].equals("HFCLPROTIMETASK"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Same flow as buildStateCommand, accepting only the exact command "HFCLPROTIMESHUT".
     */
    protected static String buildTimeShutCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals("HFCLPROTIMESHUT"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * The "=value" form of the time-shut command; the value goes after deviceId as in
     * buildTimeTaskValueCommand, with the same failure when nothing follows "=".
     */
    protected static String buildTimeShutValueCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.split("=")[0].equals("HFCLPROTIMESHUT"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Same flow as buildStateCommand, accepting only the exact command "HFCLPROTIME".
     */
    protected static String buildTimeCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals("HFCLPROTIME"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * The "=value" form of "HFCLPROTIME". The whole part before "=" is compared, so
     * "HFCLPROTIMETASK=x" does not match here even though it starts with "HFCLPROTIME".
     */
    protected static String buildTimeValueCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.split("=")[0].equals("HFCLPROTIME"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * The "=value" form of "HFCLPROUPDATEPWD"; the text after the first "=" is embedded as given,
     * between deviceId and the closing fixed piece.
     */
    protected static String buildUpdatePwdCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.split("=")[0].equals("HFCLPROUPDATEPWD"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Value form whose command name is a fixed literal compared against the part before the first
     * "="; the text after it is embedded like in the other value commands.
     */
    protected static String buildCmpPwdCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.split("=")[0].equals(""))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Builds an unencrypted frame. high and low are joined before conversion, so
     * HfProtocol.binaryToHex sees one string; example: high "0010" and low "0101" pass "00100101".
     * Parts are appended in the order header, type, converted pair, trailer, with no separators.
     */
    protected static String buildFrame(String header, String type, String high, String low, String trailer)
    {
        StringBuffer frame = new StringBuffer();
        String hex = HfProtocol.binaryToHex(high + low);
        frame.append(header).append(type).append(hex).append(trailer);
        return frame.toString();
    }
    
    /**
     * Same flow as buildStateCommand for a command that must equal a fixed literal exactly.
     */
    protected static String buildVersionCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals(""))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * The "=value" form of "HFCLPROUPDATE". The whole part before "=" is compared, so
     * "HFCLPROUPDATEPWD=x" is not accepted here.
     */
    protected static String buildUpdateCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.split("=")[0].equals("HFCLPROUPDATE"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Value form for a fixed command literal; embeds the text after the first "=" like the other
     * value commands.
     */
    protected static String buildRgbwValueCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.split("=")[0].equals(""))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Checks the part before "=" like the value commands but builds the value-free layout, so any
     * text after "=" is ignored.
     */
    protected static String buildRgbwCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.split("=")[0].equals(""))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * The "=value" form of "HFCLPROMODE"; the value is embedded after deviceId, and a missing
     * value makes the layout branch throw and the method return null.
     */
    protected static String buildModeCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.split("=")[0].equals("HFCLPROMODE"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Same flow as buildStateCommand for a command that must equal a fixed literal exactly.
     */
    protected static String buildDftCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals(""))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Same flow as buildStateCommand, accepting only the exact command "HFCLPRORESET".
     */
    protected static String buildResetCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals("HFCLPRORESET"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Same flow as buildStateCommand, accepting only the exact command "HFCLPRORSSI".
     */
    protected static String buildRssiCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals("HFCLPRORSSI"))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Same flow as buildStateCommand for a fixed literal command with no value part.
     */
    protected static String buildAutoDftCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                if ((command != null) && (command.equals(""))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    /**
     * Value form that also requires exactly one "=" with text on both sides, so malformed input is
     * rejected through the "Method Error" log instead of an exception.
     */
    protected static String buildAutoDftValueCommand(String command, String source, String deviceType, String deviceId)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String finalResult = null;
        String mac = HfProtocol.extractMac(source);
        if (!mac.equals("")) {
            try {
                // Example: "X=1" splits into two parts and passes the length test, while "X=1=2"
                // gives three parts and "X=" gives one, so both are logged and null is returned.
                if ((command != null) && (command.split("=").length == 2) && (command.split("=")[0].equals(""))) {
                    String plain = "";
                    if ((deviceType != null) && ((deviceType.equals(helper.decryptText("")) || (deviceType.equals(helper.decryptText("")))))) {
                        plain = plain + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    } else if ((deviceType != null) && (deviceType.equals(helper.decryptText("")))) {
                        plain = plain + helper.decryptText("") + mac + helper.decryptText("") + deviceId + helper.decryptText("") + command.split("=")[1] + helper.decryptText("");
                    }
                    finalResult = encryptAesBase64(plain);
                } else {
                    Log.d("HF_SDK", "Method Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HF_SDK", "Illegal parameter");
        }
        return finalResult;
    }
    
    // Formats a 12-digit address as dash-separated pairs, wraps it and encrypts it.
    private static String encryptDeviceFrame(String address)
            throws Exception {
        HfCommandCodec helper = new HfCommandCodec();
        // Fixed pieces wrapped around the formatted address.
        String prefix = helper.decryptText("");
        String suffix = helper.decryptText("");
        HfProtocol protocol = new HfProtocol();
        // IV and key come from HfProtocol.decodeString, whereas encryptAesBase64 recovers its key
        // and IV through decryptText.
        String iv = protocol.decodeString("");
        String key = protocol.decodeString("");
        String formatted = "";
        // Only a 12-character address is formatted; any other length leaves formatted empty, so
        // only prefix and suffix are encrypted. The parsers pass text.substring(2, 14), which is
        // 12 characters whenever it succeeds.
        if (address.length() == 12) {
            // j runs 0, 2, ..., 10, and the pair at j == 10 is written without a trailing dash.
            // Example: "A1B2C3D4E5F6" becomes "A1-B2-C3-D4-E5-F6".
            for (int j = 0; j < address.length() - 1; j += 2) {
                if (j == address.length() - 2) {
                    formatted = formatted + address.substring(j, j + 2);
                } else {
                    formatted = formatted + address.substring(j, j + 2) + "-";
                }
            }
        }
        String plain = prefix + formatted + suffix;
        // The key must be 16 characters; otherwise null is returned, and the parsers add that null
        // to their lists.
        if ((key != null) && (key.length() == 16)) {
            // Key bytes use a charset name decoded at run time, while the IV bytes use the
            // platform default charset.
            byte[] keyBytes = key.getBytes(protocol.decodeString(""));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, protocol.decodeString(""));
            Cipher cipher = Cipher.getInstance(protocol.decodeString(""));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
            // padToBlock's output is always a whole number of 16-byte blocks.
            byte[] encrypted = cipher.doFinal(padToBlock(plain));
            // NO_WRAP keeps the Base64 text on a single line with no newline characters.
            return new String(Base64.encode(encrypted, Base64.NO_WRAP), protocol.decodeString(""));
        }
        return null;
    }
    
    // Pads to a multiple of 16 bytes, each pad byte holding the pad length; a full block is added when already aligned.
    private static byte[] padToBlock(String text)
    {
        // getBytes uses the platform default charset, so lengths count bytes, not characters.
        byte[] source = text.getBytes();
        int length = source.length;
        // Example: 16 bytes grow to 32 with pad value 16, and 5 bytes grow to 16 with pad value
        // 11. The pad value is therefore always between 1 and 16, which fits a byte.
        if (length % 16 == 0) {
            length += 16;
        } else {
            // Steps up one byte at a time until the next multiple of 16.
            while (length % 16 != 0) {
                length++;
            }
        }
        byte[] padded = new byte[length];
        byte padValue = (byte)(length - source.length);
        // Original bytes fill the front, and every position after them gets the pad value.
        for (int j = 0; j < length; j++) {
            if (j < source.length) {
                padded[j] = source[j];
            } else {
                padded[j] = padValue;
            }
        }
        return padded;
    }
    
    /**
     * Returns two comma-separated values from the reply's third field and the encrypted address,
     * or an empty list on a tag mismatch or any failure. This parser is the only one that clears
     * the list in its catch, so a failure after some adds still yields an empty list.
     */
    protected static ArrayList<String> parseStateResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            // trim removes surrounding whitespace before the fixed positions below are applied.
            String text = HfProtocol.decryptAscii(response).trim();
            // Characters 2 to 13 form the 12-character address; a text shorter than 14 characters
            // throws and is caught.
            String address = text.substring(2, 14);
            // Third token when splitting on single spaces; consecutive spaces produce empty tokens
            // and shift this index.
            String field = text.split(" ")[2];
            // The tag is the part of the field before the first ":".
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                // Comma indices count from the start of the field, tag included. Example: field
                // "T:a,b,c" splits into ["T:a", "b", "c"], adding "b" and "c"; a field with fewer
                // than three comma parts throws.
                list.add(field.split(",")[1]);
                list.add(field.split(",")[2]);
                // encryptDeviceFrame can throw or return null; a throw here lands in the catch
                // below.
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            list.clear();
        }
        return list;
    }

    /**
     * Returns either the comma-separated values from a fixed span of the reply or the single
     * marker "2", followed by the encrypted address; a tag mismatch yields an empty list. An
     * exception leaves whatever was already added, since this catch does not clear the list.
     */
    protected static ArrayList<String> parseTimeTaskResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                String values;
                // Field length decides the case: more than 13 characters means values are present.
                if (field.length() > 13)
                {
                    // The span is cut from the whole text, not the field, at characters 30 to 140;
                    // a text shorter than 141 characters throws before anything is added, so the
                    // list stays empty.
                    values = text.substring(30, 141);
                    String[] parts = values.split(",");
                    for (String value : parts) {
                        list.add(value);
                    }
                }
                else
                {
                    // Fixed marker used when the field is 13 characters or shorter.
                    list.add("2");
                }
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    // Splits three hex bytes into: top bit, low 7 bits, upper 3 and lower 5 bits of the second byte, third byte.
    protected static ArrayList<String> parseStatusBytes(String hex)
    {
        ArrayList<String> list = new ArrayList<>();
        // Any other length returns null rather than an empty list; non-hex characters make
        // Integer.parseInt throw NumberFormatException, which is not caught here.
        if (hex.length() == 6)
        {
            String[] bytes = new String[3];
            bytes[0] = hex.substring(0, 2);
            bytes[1] = hex.substring(2, 4);
            bytes[2] = hex.substring(4, 6);
            String flag = "";
            String level = "";
            String high = "";
            // Bits are left-padded to 8 so the fixed substring positions line up.
            String firstBits = padBits(Integer.toString(Integer.parseInt(bytes[0], 16), 2));
            String secondBits = padBits(Integer.toString(Integer.parseInt(bytes[1], 16), 2));
            String third = Integer.toString(Integer.parseInt(bytes[2], 16), 10);
            flag = firstBits.substring(0, 1);
            // level stays a 7-character binary string, while high, low and third become decimal.
            // Example: "8A4C1F" gives 0x8A = 10001010, so flag "1" and level "0001010"; 0x4C =
            // 01001100, so high "2" from 010 and low "12" from 01100; 0x1F gives third "31".
            level = firstBits.substring(1, 8);
            high = Integer.toString(Integer.parseInt(secondBits.substring(0, 3), 2), 10);
            String low = Integer.toString(Integer.parseInt(secondBits.substring(3, 8), 2), 10);
            list.add(flag);
            list.add(level);
            list.add(high);
            list.add(low);
            list.add(third);
        }
        else
        {
            list = null;
        }
        return list;
    }
    
    /**
     * Left-pads with zeros up to 8 characters; longer input is returned unchanged. Example: "101"
     * becomes "00000101".
     */
    private static String padBits(String bits)
    {
        int length = bits.length();
        while (8 - length > 0)
        {
            bits = "0" + bits;
            length++;
        }
        return bits;
    }
    
    /**
     * Returns every comma-separated part of the field after the first, then the encrypted address.
     * Example: "T:a,b" adds "a" and "b"; a field without commas adds only the address.
     */
    protected static ArrayList<String> parseTimeShutResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                String[] parts = field.split(",");
                // Starting at 1 skips the part that holds the tag.
                for (int i = 1; i < parts.length; i++) {
                    list.add(parts[i]);
                }
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Picks the payload by total text length: 42 characters gives the last 19 (positions 23 to
     * 41), and 25 characters gives the field text between the first and second ":". Any other
     * length adds only the encrypted address.
     */
    protected static ArrayList<String> parseTimeResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                if (text.length() == 42) {
                    list.add(text.substring(23, 42));
                } else if (text.length() == 25) {
                    // split(":")[1] stops at the next colon, so a value containing ":" is cut
                    // there.
                    list.add(field.split(":")[1]);
                }
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Returns the field text between the first and second ":" and the encrypted address. A field
     * such as "T:" splits into one element, so index 1 throws, is caught, and an empty list is
     * returned.
     */
    protected static ArrayList<String> parseUpdatePwdResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                list.add(field.split(":")[1]);
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Same extraction as parseUpdatePwdResponse: the field text after the first ":" up to the next
     * one, then the encrypted address.
     */
    protected static ArrayList<String> parseCmpPwdResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                list.add(field.split(":")[1]);
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Same extraction as parseUpdatePwdResponse, checked against its own decrypted tag; a mismatch
     * is logged and the list stays empty.
     */
    protected static ArrayList<String> parseVersionResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                list.add(field.split(":")[1]);
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Same extraction as parseUpdatePwdResponse; an exception before the first add returns an
     * empty list, one after it returns a single entry.
     */
    protected static ArrayList<String> parseUpdateResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                list.add(field.split(":")[1]);
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Returns the second comma-separated part of the field and the encrypted address. Example:
     * "T:a,b" adds "b", while "T:a" throws on index 1 and returns an empty list.
     */
    protected static ArrayList<String> parseRgbwResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                list.add(field.split(",")[1]);
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    // Base64-decodes and decrypts in 8-byte blocks; the first plain byte gives the start of the text.
    protected String decryptText(String encoded)
    {
        // Flag 0 is Base64.DEFAULT.
        byte[] cipherBytes = Base64.decode(encoded, 0);
        byte[] block = null;
        HfCommandCodec helper = new HfCommandCodec();
        // plainBytes matches the ciphertext length, so the input must be a multiple of 8 bytes for
        // every block copy to fit.
        byte[] plainBytes = new byte[cipherBytes.length];
        int[] keyMask = { 0, 0, 0, 0 };
        int[] key = {};
        for (int j = 0; j < key.length; j++) {
            if (0 < keyMask.length) {
                key[j] ^= keyMask[j % 4];
            }
        }
        // Blocks are decrypted independently and written back at the same offset, with no chaining
        // between them.
        for (int i = 0; i < cipherBytes.length; i += 8)
        {
            // Each call converts the data from offset i to the end, so the first two words of that
            // conversion are this block.
            block = helper.xteaDecryptBlock(cipherBytes, i, key, 32);
            // Only the first 8 bytes of the returned array belong to this block.
            System.arraycopy(block, 0, plainBytes, i, 8);
        }
        // The first decrypted byte is read as a start offset into the decrypted bytes.
        byte offset = plainBytes[0];
        // block.length equals the ciphertext length when that is a multiple of 4, so the string
        // runs from offset to the end. Example: 16 bytes whose first byte is 3 yield 13 bytes of
        // text, decoded with the default charset.
        return new String(plainBytes, offset, block.length - offset);
    }
    
    /**
     * Runs TEA-shaped decryption rounds on the two big-endian words at offset, reading key entries
     * 1, 4, 5 and 7, so key needs at least eight entries. Returns the whole converted array with
     * only its first two words replaced.
     */
    private byte[] xteaDecryptBlock(byte[] data, int offset, int[] key, int rounds)
    {
        int[] words = bytesToInts(data, offset);
        int left = words[0];
        int right = words[1];
        // The starting sum is delta times 32 kept to 32 bits (0x9E3779B9 × 32 mod 2^32 =
        // 0xC6EF3720), matching the 32 rounds decryptText asks for; after 32 rounds it reaches
        // zero.
        int sum = -957401312;
        // Signed form of 0x9E3779B9: -1640531527 + 2^32 = 2654435769.
        int delta = -1640531527;
        int key1 = key[1];
        int key4 = key[4];
        int key5 = key[5];
        int key7 = key[7];
        for (int n = 0; n < rounds; n++)
        {
            // Java gives + higher precedence than ^, so each line is ((x << 4) + k) ^ (x + sum) ^
            // ((x >> 5) + k'); right is undone before left in every round.
            right -= (left << 4) + key5 ^ left + sum ^ (left >> 5) + key7;
            left -= (right << 4) + key1 ^ right + sum ^ (right >> 5) + key4;
            sum -= delta;
        }
        words[0] = left;
        words[1] = right;
        return intsToBytes(words, 0);
    }
    
    /**
     * Writes each int as four big-endian bytes. Example: 0x01020304 becomes 01 02 03 04. Called
     * with offset 0, so the write position and index stay aligned.
     */
    private static byte[] intsToBytes(int[] values, int offset)
    {
        byte[] bytes = new byte[values.length << 2];
        int index = 0;
        for (int j = offset; j < bytes.length; j += 4)
        {
            bytes[(j + 3)] = ((byte)(values[index] & 0xFF));
            bytes[(j + 2)] = ((byte)(values[index] >> 8 & 0xFF));
            bytes[(j + 1)] = ((byte)(values[index] >> 16 & 0xFF));
            bytes[j] = ((byte)(values[index] >> 24 & 0xFF));
            index++;
        }
        return bytes;
    }
    
    /**
     * Returns the comma-separated values in characters 11 to 28 of the field, then the encrypted
     * address; a field shorter than 29 characters throws and gives an empty list.
     */
    protected static ArrayList<String> parseModeResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                String values = field.substring(11, 29);
                String[] parts = values.split(",");
                for (String value : parts) {
                    list.add(value);
                }
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Reads big-endian ints from offset to the end into an array sized for the whole input, so
     * entries past those read stay zero. The input length minus offset must be a multiple of 4, or
     * the last read runs past the end.
     */
    private static int[] bytesToInts(byte[] bytes, int offset)
    {
        int[] values = new int[bytes.length >> 2];
        int index = 0;
        for (int j = offset; j < bytes.length; j += 4)
        {
            // The top byte needs no mask because its sign-extended bits are shifted out by << 24;
            // the lower bytes go through unsignedByte so their sign bits cannot spill into higher
            // positions.
            values[index] = (unsignedByte(bytes[(j + 3)]) | unsignedByte(bytes[(j + 2)]) << 8 | unsignedByte(bytes[(j + 1)]) << 16 | bytes[j] << 24);
            index++;
        }
        return values;
    }
    
    /**
     * Maps -128..-1 to 128..255 and leaves 0..127 as they are. Example: (byte)0xF0, read as -16,
     * becomes 240.
     */
    private static int unsignedByte(byte value)
    {
        int i = value;
        i = i < 0 ? i + 256 : i;
        return i;
    }
    
    /**
     * Returns the fixed marker "PWDERR" and the encrypted address when the tag matches, carrying
     * no value from the field.
     */
    protected static ArrayList<String> parsePwdErrorResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                list.add("PWDERR");
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Chooses one of three decrypted URLs by type, falling back to the default for any other
     * value, then downloads and parses the list through UpdateParser.parseUpdates. Blocking
     * network I/O runs on the calling thread, which on Android must not be the main thread. A null
     * type throws NullPointerException, which is not caught.
     */
    protected static ArrayList<VersionInfo> fetchVersionInfo(String type)
    {
        HfCommandCodec helper = new HfCommandCodec();
        String firstUrl = helper.decryptText("");
        String defaultUrl = helper.decryptText("");
        String thirdUrl = helper.decryptText("");
        String secondUrl = helper.decryptText("");

        ArrayList<VersionInfo> list = new ArrayList<>();
        URL url = null;
        try
        {
            // Types are compared in order against decrypted texts, and the first match selects the
            // URL.
            if (type.equals(helper.decryptText(""))) {
                url = new URL(firstUrl);
            } else if (type.equals(helper.decryptText(""))) {
                url = new URL(secondUrl);
            } else if (type.equals(helper.decryptText(""))) {
                url = new URL(thirdUrl);
            } else {
                url = new URL(defaultUrl);
            }
            if (url != null) {
                try
                {
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    // On an IOException from connecting, reading or parsing, the empty list
                    // created above is returned.
                    list = UpdateParser.parseUpdates(connection.getInputStream());
                    // disconnect is reached only when parsing returns normally.
                    connection.disconnect();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Returns the second comma-separated part of the field and the encrypted address, the same
     * extraction as parseRgbwResponse.
     */
    protected static ArrayList<String> parseAutoDftResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                list.add(field.split(",")[1]);
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * Returns the field text between the first and second ":" and the encrypted address; a failure
     * before the first add yields an empty list.
     */
    protected static ArrayList<String> parseRssiResponse(String response)
    {
        HfCommandCodec helper = new HfCommandCodec();
        ArrayList<String> list = new ArrayList<>();
        try
        {
            String text = HfProtocol.decryptAscii(response).trim();
            String address = text.substring(2, 14);
            String field = text.split(" ")[2];
            if (field.split(":")[0].equals(helper.decryptText("")))
            {
                list.add(field.split(":")[1]);
                list.add(encryptDeviceFrame(address));
            }
            else
            {
                Log.d("HF_SDK", "Method Error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Shared final step of every build method except buildFrame: key, IV, algorithm name, cipher
     * transformation and output charset all come from decryptText. Returns null when the key is
     * not 16 characters; other failures throw to the builder, which catches them and returns null.
     */
    private static String encryptAesBase64(String plain)
            throws Exception {
        HfCommandCodec helper = new HfCommandCodec();
        String key = helper.decryptText("");
        String iv = helper.decryptText("");
        if ((key != null) && (key.length() == 16)) {
            // Key and IV bytes use the platform default charset.
            byte[] keyBytes = key.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, helper.decryptText(""));
            Cipher cipher = Cipher.getInstance(helper.decryptText(""));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
            // The plaintext is padded by padToBlock to whole 16-byte blocks before doFinal.
            byte[] encrypted = cipher.doFinal(padToBlock(plain));
            return new String(Base64.encode(encrypted, Base64.NO_WRAP), helper.decryptText(""));
        }
        return null;
    }
}
