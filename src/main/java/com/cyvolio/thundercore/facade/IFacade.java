package com.cyvolio.thundercore.facade;

import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

/**
 * The account core. A refused transaction throws XLTransException with the rtnCode to send.
 */
public interface IFacade {

	public static final IFacade INSTANCE = new FacadeImp();

	public Trans callTrans(Trans trans) throws XLTransException;
}
