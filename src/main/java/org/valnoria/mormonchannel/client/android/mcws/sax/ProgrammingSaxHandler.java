/*
 * Parses a programming XML feed with SAX into a list of Program objects. startElement records the
 * current element name and, on a program element, its ID attribute. characters appends text to the
 * builder for that name. endElement on a program element builds a Program from the collected text,
 * gives it the preferred URL passed at construction, and resets all per-program state. The list is
 * never cleared, so a handler that is reused keeps adding to it; callers read getPrograms after
 * the parse.
 */
package org.valnoria.mormonchannel.client.android.mcws.sax;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.datatypes.Program;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProgrammingSaxHandler extends DefaultHandler {
  /**
   * Local name of the element that marks one program; startElement and endElement both compare
   * against it.
   */
  private String PROGRAM = "program";
  
  /**
   * Name whose text characters collects. It is reset to "" at every end tag.
   */
  String currentElementName = "";
  /**
   * Raw ID attribute of the program being read. It is null when the attribute is absent.
   */
  String currentId = "";
  /**
   * Text accumulators, one per field. SAX may split one element's text across several characters
   * calls, so the text is appended rather than assigned.
   */
  StringBuilder currentDateText = new StringBuilder();
  StringBuilder currentTimeText = new StringBuilder();
  StringBuilder title = new StringBuilder();
  StringBuilder shortDescription = new StringBuilder();
  StringBuilder artist = new StringBuilder();
  
  /**
   * Finished programs in document order.
   */
  List<Program> programs = new ArrayList<Program>();
  
  /**
   * Copied onto every Program that endElement builds.
   */
  private String preferredUrl;

  public ProgrammingSaxHandler(String preferredUrl) {
    this.preferredUrl = preferredUrl;
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
   */
  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
    String content = new String(ch, start, length);
    // Zero-length chunks are skipped. Only one branch below can match, because currentElementName
    // holds a single name.
    if(content != null && !content.equals("")) {
      if (currentElementName.equals("title")) {
        title.append(content);
      }
      if (currentElementName.equals("shortdescription")) {
        shortDescription.append(content);
      }
      if (currentElementName.equals("date")) {
        currentDateText.append(content);
      }
      if (currentElementName.equals("time")) {
        currentTimeText.append(content);
      }
      if (currentElementName.equals("artist")) {
        artist.append(content);
      }
    }
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#endDocument()
   */
  @Override
  public void endDocument() throws SAXException {
    super.endDocument();
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
   */
  @Override
  public void endElement(String namespaceURI, String localName, String qName)
      throws SAXException {
    // Only a closing program element builds a Program; any other end tag only clears the current
    // name below.
    if(PROGRAM.equals(localName)) {
      int id = 0;
      try {
        // ID="42" gives 42. A missing (null) or non-numeric ID is logged, and id stays 0, so the
        // program is still added.
        id = Integer.parseInt(currentId);
      } catch (Exception e) {
        Log.e("ProgrammingSaxHandler", "Error parsing Program Id", e);
      }

      // Arguments are id, title, date, time, short description and artist: all text gathered since
      // the previous program ended. A field that never appeared gives "".
      Program program = new Program(id, title.toString(), currentDateText.toString(), currentTimeText.toString(), shortDescription.toString(), artist.toString());
            
      //Set the Preferred mobile URL
      program.setPreferredUrl(preferredUrl);
            
      programs.add(program);
      
      // Fresh state for the next program; otherwise one program's text would be prefixed to the
      // next program's fields.
      currentElementName = "";
      currentId = "";
      currentDateText = new StringBuilder();
      currentTimeText = new StringBuilder();
      title = new StringBuilder();
      shortDescription = new StringBuilder();
      artist = new StringBuilder();
    }

    // Cleared after every end tag, so text that follows a closed child, such as indentation before
    // the next tag, is not appended to that child's field.
    currentElementName = "";
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#endPrefixMapping(java.lang.String)
   */
  @Override
  public void endPrefixMapping(String prefix) throws SAXException {
    super.endPrefixMapping(prefix);
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#ignorableWhitespace(char[], int, int)
   */
  @Override
  public void ignorableWhitespace(char[] ch, int start, int length)
      throws SAXException {
    super.ignorableWhitespace(ch, start, length);
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#processingInstruction(java.lang.String, java.lang.String)
   */
  @Override
  public void processingInstruction(String target, String data)
      throws SAXException {
    super.processingInstruction(target, data);
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#setDocumentLocator(org.xml.sax.Locator)
   */
  @Override
  public void setDocumentLocator(Locator locator) {
    //Do nothing.
  }
  
  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#skippedEntity(java.lang.String)
   */
  @Override
  public void skippedEntity(String name) throws SAXException {
    super.skippedEntity(name);
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#startDocument()
   */
  @Override
  public void startDocument() throws SAXException {
    super.startDocument();
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String namespaceURI, String localName,
      String qName, Attributes atts) throws SAXException {
    // Remembered so that characters knows which builder receives the following text.
    currentElementName = localName;
    
    if(currentElementName.equals(PROGRAM)) {
      // getValue returns null when the element has no ID attribute.
      currentId = atts.getValue("ID");
    }
  }

  /* (non-Javadoc)
   * @see org.xml.sax.helpers.DefaultHandler#startPrefixMapping(java.lang.String, java.lang.String)
   */
  @Override
  public void startPrefixMapping(String prefix, String uri)
      throws SAXException {
    super.startPrefixMapping(prefix, uri);
  }

  /**
   * @return the programs
   */
  public List<Program> getPrograms() {
    // Returns the handler's own list, not a copy.
    return programs;
  }
}
