package com.cyvolio.thundercore.client;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.ChguserstuRequest;
import com.cyvolio.thundercore.client.request.CommitfzRequest;
import com.cyvolio.thundercore.client.request.ConsumeRequest;
import com.cyvolio.thundercore.client.request.EchotimeRequest;
import com.cyvolio.thundercore.client.request.FrozeRequest;
import com.cyvolio.thundercore.client.request.LoadParaRequest;
import com.cyvolio.thundercore.client.request.MonibiznoRequest;
import com.cyvolio.thundercore.client.request.QrybalanceRequest;
import com.cyvolio.thundercore.client.request.QryfrozeRequest;
import com.cyvolio.thundercore.client.request.QryrechargeRequest;
import com.cyvolio.thundercore.client.request.QrytransRequest;
import com.cyvolio.thundercore.client.request.QryuserinfRequest;
import com.cyvolio.thundercore.client.request.RechargeRequest;
import com.cyvolio.thundercore.client.request.RollbackfzRequest;
import com.cyvolio.thundercore.client.request.TransferRequest;
import com.cyvolio.thundercore.client.response.ChguserstuResponse;
import com.cyvolio.thundercore.client.response.CommitfzResponse;
import com.cyvolio.thundercore.client.response.ConsumeResponse;
import com.cyvolio.thundercore.client.response.EchotimeResponse;
import com.cyvolio.thundercore.client.response.FrozeResponse;
import com.cyvolio.thundercore.client.response.LoadParaResponse;
import com.cyvolio.thundercore.client.response.MonibiznoResponse;
import com.cyvolio.thundercore.client.response.QrybalanceResponse;
import com.cyvolio.thundercore.client.response.QryfrozeResponse;
import com.cyvolio.thundercore.client.response.QryrechargeResponse;
import com.cyvolio.thundercore.client.response.QrytransResponse;
import com.cyvolio.thundercore.client.response.QryuserinfResponse;
import com.cyvolio.thundercore.client.response.RechargeResponse;
import com.cyvolio.thundercore.client.response.RollbackfzResponse;
import com.cyvolio.thundercore.client.response.TransferResponse;

public class Utility {
	
	private static ClientProxy client = ClientProxy.create();
	
	/**
	 * 账号状态操作
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param userStatus 用户状态
	 * @return 可以读取用户新的状态
	 * @throws Exception
	 */
	public static ChguserstuResponse chgUserStatus(String bizNo, String bizKey, 
			String applyId, String userName, String userId, String userStatus) throws Exception{
		ChguserstuRequest req = new ChguserstuRequest(bizNo, bizKey, applyId, 
				userName, userId, userStatus);
		return (ChguserstuResponse)client.request(req);
	}
	
	/**
	 * 提交冻结圈存
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param frozeId 冻结ID
	 * @param transValue 转账金额
	 * @param remark 备注
	 * @return 返回完整的冻结信息
	 * @throws Exception
	 */
	public static CommitfzResponse commitFroze(String bizNo, String bizKey, 
			String applyId, String userName, String userId, String frozeId, 
			String transValue, String remark) throws Exception{
		CommitfzRequest req = new CommitfzRequest(bizNo, bizKey, applyId, 
				userName, userId, frozeId, transValue, remark);
		return (CommitfzResponse)client.request(req);
	}
	
	/**
	 * 账号消费
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param transValue 转账金额
	 * @param remark 备注
	 * @return 返回操作状态. AbstractResponse.getStatus()
	 * @throws Exception
	 */
	public static ConsumeResponse consume(String bizNo, String bizKey, 
			String applyId, String userName, String userId, 
			String transValue, String remark) throws Exception{
		ConsumeRequest req = new ConsumeRequest(bizNo, bizKey, applyId, 
				userName, userId, transValue, remark);
		return (ConsumeResponse)client.request(req);
	}
	
	/**
	 * 测试交易是否联通
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param test 自定义URL字段test值
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @return 返回自定义URL字段test值, AbstractResponse.getTest()
	 * @throws Exception
	 */
	public static EchotimeResponse echoTime(String bizNo, String bizKey, 
			String applyId, String test, String userName, String userId) throws Exception{
		EchotimeRequest req = new EchotimeRequest(bizNo, bizKey, applyId, 
				test, userName, userId);
		return (EchotimeResponse)client.request(req);
	}
	
	/**
	 * 账号冻结
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param transValue 转账金额
	 * @param remark 备注
	 * @return 返回带用户所有的冻结信息. FrozeResponse.getFrozeId();
	 * @throws Exception
	 */
	public static FrozeResponse froze(String bizNo, String bizKey, 
			String applyId, String userName, String userId, 
			String transValue, String remark) throws Exception{
		FrozeRequest req = new FrozeRequest(bizNo, bizKey, applyId, 
				userName, userId, transValue, remark);
		return (FrozeResponse)client.request(req);
	}
	
	/**
	 * 加载所有系统参数
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @return <p>调用状态 getStatus<br>返回所有系统参数的XML格式 getPara</p>
	 * @throws Exception 
	 */
	public static LoadParaResponse loadPara(String bizNo, String bizKey, 
			String applyId, String userName, String userId) throws Exception{
		LoadParaRequest req = new LoadParaRequest(bizNo, bizKey, applyId, 
				userName, userId);
		return (LoadParaResponse)client.request(req);
	}
	
	/**
	 * 动态产生业务号并设置该业务号状态
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @return 交易返回 getStatus
	 * @throws Exception
	 */
	public static MonibiznoResponse moniBizNo(String bizNo, String bizKey, String applyId, 
			String userName, String userId) throws Exception{
		MonibiznoRequest req = new MonibiznoRequest(bizNo, bizKey, applyId, 
				userName, userId);
		return (MonibiznoResponse)client.request(req);
	}
	
	/**
	 * 查询账号余额冻结增加返回可用余额
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @return 获得各个余额的Response对象, getTransValue()<br>
	 * <p>
	 * 		qrybalanceResponse.getEffectValue();//代表可用余额<br>
	 * 		qrybalanceResponse.getFrozeValue();//代表冻结总余额<br>
	 * 		qrybalanceResponse.getTransValue();//代表所有余额(含冻结和可用)
	 * </p>
	 * @throws Exception
	 */
	public static QrybalanceResponse qryBalance(String bizNo, String bizKey, 
			String applyId, String userName, String userId) throws Exception{
		QrybalanceRequest req = new QrybalanceRequest(bizNo, bizKey, applyId, 
				userName, userId);
		return (QrybalanceResponse)client.request(req);
	}
	
	/**
	 * 查询冻结信息
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param frozeId 冻结ID
	 * @param queryType 查询标记
	 * @return 根据查询结果得到QryfrozeResponse对象, 0 账户不存在，1 汇总一个流水查询，2 列表一个流水查询,3 不存在,设置查询标记,4 交易错，回滚或冻结失败
	 * @throws Exception
	 */
	public static QryfrozeResponse qryFroze(String bizNo, String bizKey, 
			String applyId, String userName, String userId, String frozeId, 
			String queryType) throws Exception{
		QryfrozeRequest req = new QryfrozeRequest(bizNo, bizKey, applyId, 
				userName, userId, frozeId, queryType);
		return (QryfrozeResponse)client.request(req);
	}
	
	/**
	 * 查询充值结果
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param oldApplyId 原充值的申请编号
	 * @param oldBizNo 原充值的业务代码
	 * @return 返回QryrechargeResponse的对应信息, 0，表示不存在该订单； 1：金额不匹配； 2：失败充值；3: 成功充值, 4: 解冻中,5.解冻成功, 6.解冻被挂起
	 * @throws Exception
	 */
	public static QryrechargeResponse qryRecharge(String bizNo, String bizKey, 
			String applyId, String userName, String userId, String oldApplyId, 
			String oldBizNo) throws Exception{
		QryrechargeRequest req = new QryrechargeRequest(bizNo, bizKey, applyId, 
				userName, userId, oldApplyId, oldBizNo);
		return (QryrechargeResponse)client.request(req);
	}
	
	/**
	 * 查询交易流水
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param transType 要查询的流水类型, 0-全部, 1-转入, 2-转出, 3-冻结, 4-解冻, 5-充值<br>
	 * <p>
	 * 		transType (0-全部, 形成一个List<ForzenTrans>  qrytransResponse.getAllList()<br>
	 * 		transType (1-转入, 形成一个List<ForzenTrans>  qrytransResponse.getTransInList();//获得所有的交入流水 <br>
	 * 		transType (2-转出, 形成一个List<ForzenTrans>  qrytransResponse.getTransOutList();//获得所有交出流水<br>
	 * 		transType (3-冻结, 形成一个List<ForzenTrans>  qrytransResponse.getFrozenList();//获得所有冻结流水<br>
	 * 		transType (4-解冻, 形成一个List<ForzenTrans>  qrytransResponse.getCancelFrozenList();//查询所有解冻流水<br>
	 * 		transType (5-充值, 形成一个List<ForzenTrans>  qrytransResponse.getRechargeList();//查询所有冲值流水<br>
	 * </p>
	 * @param fromDate 开始时间
	 * @param toDate 结束时间
	 * @param pageSize 页码大小
	 * @param pageNo 页码
	 * @return 查询到的交易流水
	 * @throws Exception
	 */
	public static QrytransResponse qryTrans(String bizNo, String bizKey, 
			String applyId, String userName, String userId, 
			String transType, String fromDate, String toDate, String pageSize, String pageNo) throws Exception{
		QrytransRequest req = new QrytransRequest(bizNo, bizKey, applyId, 
				userName, userId, transType, fromDate, toDate, pageSize, pageNo);
		return (QrytransResponse)client.request(req);
	}
	
	/**
	 * 查询账号信息
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @return
	 * @throws Exception
	 */
	public static QryuserinfResponse qryUserInfo(String bizNo, String bizKey, 
			String applyId, String userName, String userId) throws Exception{
		QryuserinfRequest req = new QryuserinfRequest(bizNo, bizKey, applyId, 
				userName, userId);
		return (QryuserinfResponse)client.request(req);
	}
	
	/**
	 * 账号充值
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param transValue 圈存金额
	 * @param remark 备注
	 * @return
	 * @throws Exception
	 */
	public static RechargeResponse recharge(String bizNo, String bizKey, 
			String applyId, String userName, String userId, 
			String transValue, String remark) throws Exception{
		RechargeRequest req = new RechargeRequest(bizNo, bizKey, applyId, 
				userName, userId, transValue, remark);
		return (RechargeResponse)client.request(req);
	}
	
	/**
	 * 回滚冻结
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param frozeId 要回滚的冻结标识
	 * @return 返回操作处理结果, getStatus
	 * @throws Exception
	 */
	public static RollbackfzResponse rollbackFroze(String bizNo, String bizKey, 
			String applyId, String userName, String userId, 
			String frozeId) throws Exception{
		RollbackfzRequest req = new RollbackfzRequest(bizNo, bizKey, applyId, 
				userName, userId, frozeId);
		return (RollbackfzResponse)client.request(req);
	}
	
	/**
	 * 账号转账
	 * @param bizNo 业务代码
	 * @param bizKey 支付密钥
	 * @param applyId 申请编号
	 * @param userName 账号名称
	 * @param userId 账号ID
	 * @param toUserName 目标账号名称
	 * @param toUserId 目标账号Id
	 * @param transValue 转账金额
	 * @param remark 备注
	 * @return
	 * @throws Exception
	 */
	public static TransferResponse transfer(String bizNo, String bizKey, 
			String applyId, String userName, String userId, 
			String toUserName, String toUserId, String transValue, 
			String remark) throws Exception{
		TransferRequest req = new TransferRequest(bizNo, bizKey, applyId, 
				userName, userId, toUserName, toUserId, transValue, remark);
		return (TransferResponse)client.request(req);
	}
}
