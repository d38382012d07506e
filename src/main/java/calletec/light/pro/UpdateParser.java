/*
 * Reads an XML update feed with a pull parser and builds one VersionInfo for each update element.
 * Fields are filled from that element's child tags, and the object is added to the list at the
 * update end tag. A parse or I/O error returns null for the whole result instead of a partial
 * list.
 */
package calletec.light.pro;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpdateParser {

	/**
	 * Ends every piece with a newline, so a##b with ## gives a and b, each followed by a newline.
	 * The separator is a regular expression, and trailing empty pieces are dropped by split.
	 */
	private static String splitToLines(String displayMessage, String separator) {
		StringBuffer updateStringBuff = new StringBuffer();
		
		String[] updateStringArray = displayMessage.split(separator);
		for (int i = 0; i < updateStringArray.length; i++) {
			updateStringBuff.append(updateStringArray[i]);
			updateStringBuff.append("\n");
		}
		
		return updateStringBuff.toString();
	}

	protected static ArrayList<VersionInfo> parseUpdates(InputStream inStream) {
		
		ArrayList<VersionInfo> updateList = null;
		VersionInfo updates = null;

        try {
            XmlPullParserFactory pullParserFactory=XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser parser=pullParserFactory.newPullParser();
            parser.setInput(inStream,"UTF-8");
            int eventType=parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT){

                switch(eventType){

                    // 文档开始事件,可以进行数据初始化处理
                    case XmlPullParser.START_DOCUMENT:
                        // The list exists from the start of the document, so a feed with no update
                        // elements yields an empty list rather than null.
                        updateList = new ArrayList<VersionInfo>();
                        break;

                    // 开始元素事件
                    case XmlPullParser.START_TAG:
                    {
                    	if (parser.getName().equals("update")) {
                    		updates = new VersionInfo();
						} else if ("version".equals(parser.getName())) {
							String version = parser.nextText();
							updates.setVersion(version);
						} else if ("versionDetail".equals(parser.getName())) {
							String versionDetail = parser.nextText();
							updates.setVersionDetail(versionDetail);
						} else if ("updateTime".equals(parser.getName())) {
							String updateTimeString = parser.nextText();
							
							updates.setUpdateTime(updateTimeString);
						} else if ("displayMessage".equals(parser.getName())) {
							String displayMessage = parser.nextText();
							displayMessage = splitToLines(displayMessage, "##");
							
							updates.setDisplayMessage(displayMessage);
						}else if ("versionCode".equals(parser.getName())) {
							String versionCodeString = parser.nextText();
							
							// A non-numeric versionCode throws NumberFormatException. The catches
							// below do not cover it, so it reaches the caller.
							int versionCode = Integer.parseInt(versionCodeString);
							updates.setVersionCode(versionCode);
						}
                        break;
                    }
                    case XmlPullParser.END_TAG:
                    {
                        // The object is added only at its closing tag and then cleared, so the
                        // next update element starts with a fresh VersionInfo.
                        if(parser.getName().equals("update")){
                            updateList.add(updates);
                            updates = null;
                        }
                        break;
                    }

                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
			e.printStackTrace();
			updateList = null;
		} catch (IOException e) {
			e.printStackTrace();
			updateList = null;
		}

        return updateList;
	}

}
