/*
 * Builds the name-to-command registry from command.xml on the classpath. Each command element
 * gives a name, an implementation class and an optional uniqueness flag. AbstractCommand
 * subclasses also get the shared charset. getCommand returns null for a name not in the file.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.thundercore.util.CommonUtil;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CommandFactory {
	
	public CommandFactory() throws Exception{
		init();
	}
	
	public ICommand getCommand(String command){
		return cmdMap.get(command);
	}
	
	/**
	 * Static, so every factory shares one map, and each new factory reloads and overwrites entries
	 * by name. Each command object is reused for all requests.
	 */
	private static Map<String , ICommand> cmdMap 
	= new HashMap<String , ICommand>();
	
	@SuppressWarnings("unchecked")
	private void init() throws Exception{
		
		// Read through the URL, so command.xml also loads from a jar or a path with spaces.
		URL configFile = this.getClass().
				getClassLoader().
				getResource("command.xml");

		SAXReader reader = new SAXReader();
		Document document = reader.read(configFile);
		Element root = document.getRootElement();
		Element commands = root.element("commands");
		String charset = commands.attributeValue("charset");
		List<Element> cmdList = commands.selectNodes("command");
		Iterator<Element> iter = cmdList.iterator();
		while (iter.hasNext()) {
			Element cmd = iter.next();
			// A missing name or class attribute makes trim throw, which aborts init and the
			// constructor.
			String name = cmd.attributeValue("name").trim();
			String  clazz= cmd.attributeValue("class").trim();
			String  uniqueness = cmd.attributeValue("uniqueness");
			ICommand command = (ICommand) CommonUtil.getClass(clazz);
			// Commands that only implement ICommand get neither the charset nor the uniqueness
			// flag.
			if(command instanceof AbstractCommand){
				AbstractCommand acmd = (AbstractCommand)command;
				acmd.setCharset(charset);
				if(uniqueness != null && "false".equals(uniqueness.trim())){
					acmd.setCheckUniqueness(false);
				}				
			}
			cmdMap.put(name, command);
		}
	}	
}
