/*
 * Process entry point that starts or stops the HTTP command server. start sets the port and wires
 * a PageViewAdapter backed by a new CommandFactory, and binds the database pool through JNDI. It
 * loads the merchant data, and only then begins serving. stop shuts down the service held in the
 * static field.
 */
package com.cyvolio.thundercore.server.start;

import com.cyvolio.netty.stat.server.http.util.HttpServerParamsUtil;
import com.cyvolio.netty.stat.util.net.HttpService;
import com.cyvolio.netty.stat.util.net.imp.HttpServiceImp;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.cmd.CommandFactory;
import com.cyvolio.thundercore.vo.Trans;

import org.apache.log4j.Logger;

public class XLThunderCoreLauncher{
    private static Logger logger = Logger.getLogger(XLThunderCoreLauncher.class);
    private static HttpService service;


    public static void main(String[] args)throws Throwable {
    	logger.info("netty method start......");
    	// The first argument is checked case-insensitively: "STOP", "shutdown" or any text holding
    	// either word stops; no argument, or any other text, starts.
    	if( args != null 
    			&& args.length > 0
    			&& (args[0].toLowerCase().indexOf("stop")  >=  0
                		|| args[0].toLowerCase().indexOf("shutdown")  >=  0)){
    		stop();
    	}else{
    		start();
    	}
    }

    /**
     * service is set only by start, so stop affects only a server started in this same JVM; in a
     * new process it is null and nothing happens.
     */
    private static void stop() throws Throwable{
        //只需要停止HttpService服务即可。
        if (service != null) {
            service.stop();
            service = null;
        }
    }

    private static void start() throws Throwable{
        logger.info( "startup server" );
		//启动服务，并注册command
        service = new HttpServiceImp();
        // The port comes from HttpServerParamsUtil.port parsed as an integer; text that is not a
        // number throws and startup ends here.
        service.setPort(Integer.valueOf(HttpServerParamsUtil.port));

		CommandFactory cmdFactory = new CommandFactory();
		PageViewAdapter adapter = new PageViewAdapter(cmdFactory);
        service.setAdapter(adapter);
        try {
			logger.info("before JndiCommonProvider.init()");
			// A failure here is only logged, so the server still starts without the bound data
			// source.
			JndiCommonProvider.init();
			logger.info("after JndiCommonProvider.init()");
		}catch(Exception e) {
			e.printStackTrace();
			logger.error("JndiCommonProvider.init() error: " + e.getMessage());
		}
		// PageViewAdapter answers "05" while the merchant map is empty, so fill it now (trans kind "01").
		Trans trans = new Trans();
		trans.setTransKind("01");
		IFacade.INSTANCE.callTrans(trans);


        // Called last so that no request arrives before the data source and merchant data are in
        // place.
        service.start();
        logger.info( "\n startup server ok." );
        
    }


    
}
