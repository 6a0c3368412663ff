/*
 * Runs AddDefaultConfig against a DocServer on a local port, then reads back what it created. The
 * top folders, the seven config folders under System_Criteria, two of their properties and the
 * rights on System_Criteria are fetched through several DMSCallBroker.execute overloads: on the
 * open socket, or by host and port, with and without a charset. The UserDBId from the connect
 * reply goes into each later request.
 */
package com.garlevel.omni.jts.install;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.garlevel.dmsapi.DMSCallBroker;
import com.garlevel.dmsapi.DMSInputXml;
import com.garlevel.dmsapi.DMSXmlList;
import com.garlevel.dmsapi.DMSXmlResponse;

import docserver.DocServer;

/**
 * defaultConfig drives the call broker, one socket per request, against the document-server
 * stand-in; the state it leaves is read back through the broker's other overloads.
 */
class DefaultConfigTest {

    /** A port below 32768: defaultConfig takes the port as a short. */
    private static DocServer start() throws IOException {
        // Counts up from 23000 until a port binds, so the port fits a short unless thousands of
        // ports above it are taken; any error other than BindException fails the test.
        for (int port = 23000;; port++) {
            try {
                DocServer s = new DocServer();
                s.start(port);
                return s;
            } catch (java.net.BindException e) {
                // taken: try the next
            }
        }
    }

    private static String request(Socket s, String xml) throws IOException {
        return new String(DMSCallBroker.execute(xml.getBytes("UTF-8"), s, "UTF-8", 0), "UTF-8");
    }

    private static List<String> names(DMSXmlList list, String tag) {
        List<String> v = new ArrayList<>();
        // reInitialize first puts the cursor back on the first element, so a list already walked
        // can be read again.
        for (list.reInitialize(); list.hasMoreElements(); list.skip()) {
            v.add(list.getVal(tag));
        }
        return v;
    }

    @Test
    void addDefaultConfigLeavesDataClassFoldersDataAndRights() throws Exception {
        DocServer server = start();
        try (Socket s = new Socket("127.0.0.1", server.getPort())) {
            String id = new DMSXmlResponse(DMSCallBroker.execute(new DMSInputXml().getConnectCabinetXml("demo", "supervisor",
                "supervisor", null, null, null), s, 0)).getVal("UserDBId");
            String port = String.valueOf(server.getPort());

            assertEquals("0", new defaultConfig().AddDefaultConfig("demo", id, "0", "127.0.0.1", port, "1", "1", "0", "POSTGRES"));

            // Q_ is a placeholder: replacing it gives each request's opening tag, such as
            // NGOGetFolderList_Input, which the appended text closes with the matching tag.
            String head = "<?xml version=\"1.0\"?><Q_Input><CabinetName>demo</CabinetName><UserDBId>" + id + "</UserDBId>";
            // FolderIndex 0 asks for the top-level folders.
            DMSXmlResponse top = new DMSXmlResponse(request(s, head.replace("Q_", "NGOGetFolderList_") + "<Option>NGOGetFolderList</Option><FolderIndex>0</FolderIndex></NGOGetFolderList_Input>"));
            assertEquals(List.of("Root", "System_Criteria"), names(top.createList("Folders", "Folder"), "FolderName"));
            // A fresh list is made because names walked the first one to its end; one skip reaches
            // System_Criteria, the second folder.
            DMSXmlList tops = top.createList("Folders", "Folder");
            tops.skip();
            String criteria = tops.getVal("FolderIndex");

            DMSXmlResponse sub = new DMSXmlResponse(DMSCallBroker.execute(head.replace("Q_", "NGOGetFolderList_")
                + "<Option>NGOGetFolderList</Option><FolderIndex>" + criteria + "</FolderIndex></NGOGetFolderList_Input>", s, "UTF-8", 0));
            DMSXmlList configs = sub.createList("Folders", "Folder");
            assertEquals(List.of("Document Search", "Folder Tree", "Tab Configuration", "Advanced Document Search",
                "Folder Search", "Advanced Folder Search", "Process File"), names(configs, "FolderName"));
            configs.reInitialize();
            assertEquals("System_Config", configs.getVal("DataDefName"));

            // Two skips from the first folder land on the third, Tab Configuration.
            configs.reInitialize();
            configs.skip();
            configs.skip();
            String tab = DMSCallBroker.execute(head.replace("Q_", "NGOGetFolderProperty_") + "<Option>NGOGetFolderProperty</Option><FolderIndex>"
                + configs.getVal("FolderIndex") + "</FolderIndex></NGOGetFolderProperty_Input>", "127.0.0.1", server.getPort(), "UTF-8", 0);
            assertTrue(tab.contains("<IndexValue>Tab Configuration</IndexValue>"), tab);

            // reInitializeDesc starts the cursor from the last folder, so getVal reads Process
            // File, whose properties are checked below.
            configs.reInitializeDesc();
            String processFile = DMSCallBroker.execute(head.replace("Q_", "NGOGetFolderProperty_")
                + "<Option>NGOGetFolderProperty</Option><FolderIndex>" + configs.getVal("FolderIndex") + "</FolderIndex></NGOGetFolderProperty_Input>",
                "127.0.0.1", server.getPort(), "UTF-8", 0);
            assertTrue(processFile.contains("OPConfiguration") && processFile.contains("Config_Criterion"), processFile);

            String rights = DMSCallBroker.execute(head.replace("Q_", "NGOGetRights_") + "<Option>NGOGetRights</Option><ObjectType>F</ObjectType><ObjectIndex>"
                + criteria + "</ObjectIndex></NGOGetRights_Input>", "127.0.0.1", server.getPort(), 0);
            // The rights on System_Criteria come back as a nine-character flag string.
            assertEquals("011000000", new DMSXmlResponse(rights).getVal("Rights"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }
}
