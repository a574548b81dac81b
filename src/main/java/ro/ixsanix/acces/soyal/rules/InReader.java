package ro.ixsanix.acces.soyal.rules;

import unnamed.SharedHelpers;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.acces.AccesInterface;
import ro.ixsanix.acces.AccessAlertInterface;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

import unnamed.Agent;
import unnamed.AgentManager;
import unnamed.DatabaseSession;
import unnamed.GroupManager;
import unnamed.Publisher;
import unnamed.Settings;
import unnamed.StringUtils;
import unnamed.Subscription;
import unnamed.SubscriptionManager;
import unnamed.SubscriptionType;
import unnamed.AccessLog;
import unnamed.TimeUtils;

public class InReader extends AccesInterface
{
	private DatabaseSession pool;
	private AccessAlertInterface alertInterface;
	private Vector<String> tipContracteName = new Vector<String>();
	private String readerName;
	private boolean consumeSedinte;
	public InReader(String readerName, boolean consumeSedinte)
	{
		pool=DatabaseSession.getInstance();
		this.readerName=readerName;
		this.consumeSedinte=consumeSedinte;
		
	}
	
	public AccessAlertInterface getAlertInterface()
	{
		return alertInterface;
	}
	public void setAlertInterface(AccessAlertInterface alertInterface)
	{
		this.alertInterface=alertInterface;
	}
	
	@Override
	public void setTipAbonamente(Vector<String> tipAbonamente)
	{
		tipContracteName=tipAbonamente;
		
	}
	
	public boolean getResponse(String card, java.util.Date now)
	{
		Logger.logDebug(this,"receptionat card:"+card);
		
		Agent agent=null;
		if ((agent=AgentManager.getInstance().findByCard(card)) !=null)
		{
			Logger.logDebug(this, "Gasit utilizator: "+agent.name);
			boolean result=true;
			try
			{
				String status="";
				AccessLog.getInstance().recordEntry(agent.id, status);
				pool.commit();
				
				if (alertInterface!=null)
				alertInterface.logEntry(agent,readerName, now);
			
			} catch(SQLException e) { Logger.logException(this, e); try { pool.rollback(); } catch(SQLException e1) { Logger.logException(this, e1); } result=false;} finally { pool.close();}
			return result;
		}
		else if ((tipContracteName==null)||(tipContracteName.size()==0))
		{
			Logger.logWarning(this, " Nici un tip de abonament configurat pentru clienti !! Nu dau acces !!"); 
			return false;
		}
		String dateStr=Formatters.DATE_AND_TIME_FORMAT.format(new java.util.Date());
		long timeExp=TimeUtils.now()+TimeUtils.validityDays*60L*24L;
		Subscription currentSubscription=null;
		int clientId=-1;
		Vector<Subscription> subs=SubscriptionManager.getInstance().findByCard(card);
		if (subs.size()<=0) //nu gasesc contract pentru card respectiv
		{
			try
			{
				publishAccessEvent(4, dateStr+" Card necunoscut "+card, timeExp, null);
				pool.commit(); 
			} catch(SQLException e) {   Logger.logException(this, e); try { pool.rollback(); } catch(SQLException e1) { Logger.logException(this, e1); } } finally { pool.close();}
			return false;
		}
		
		clientId=subs.get(0).clientId; //din moment ce gasesc un contract pe card respectiv, il salvez
		for (Subscription sub:subs)
		{
			Logger.logDebug(this, "Analizez "+sub.name+" status : "+sub.status);
			boolean foundContract=false;
			int tipCont=sub.typeId;
			SubscriptionType subType=SubscriptionManager.getInstance().getType(tipCont);
			Logger.logDebug(this,"Tip contract : "+subType.name);
			for (String contractName:tipContracteName)
			{
				if (subType.name.equalsIgnoreCase(contractName)==false)
				{
					Logger.logDebug(this,"Not matching : contractname="+contractName+" , tip contract="+subType.name);
					continue; //merg mai departe
				}
				Logger.logDebug(this,"Matching : contractname="+contractName+" , tip contract="+subType.name);
				if ((sub.status==1)||(sub.status==2)||(sub.status==3))
				{
					Logger.logDebug(this,"ACCES GRANTED");
					foundContract=true;
					currentSubscription=sub;
					break;
				}
				Logger.logDebug(this,"ACCES DENIED");
			}
		
		
			if (foundContract==true)
			{
				// daca am gasit o potrivire intre tipul de abonamente acceptate si contractul clientului
				// ma opresc si il validez.
				break;
			}
		
		}
		
		if (currentSubscription==null)
		{
			try
			{
				Client cl=GroupManager.getInstance().getClient(clientId);

				publishAccessEvent(4, dateStr+" Nici un ab valid pt : "+cl.toString()+" card : "+card, timeExp, cl);
				pool.commit(); 
			} catch(SQLException e) { Logger.logException(this, e); try { pool.rollback(); } catch(SQLException e1) { Logger.logException(this, e1); } } finally {pool.close();}
			return false;
		}
		
		Logger.logDebug(this, "Gasit client: "+currentSubscription.clientName+" status: "+currentSubscription.statusName);
		clientId=currentSubscription.clientId;
		boolean result=true;
		try
			
			{
				Client client=GroupManager.getInstance().getClient(clientId);
				java.sql.Timestamp ts;
				if ((ts=AccessLog.getInstance().lastCheckin(clientId))==null){
					Logger.logWarning(this,"lastCheckin is null . Setting to start of days");
					ts=TimeUtils.startOfDay();
				}
				
				Logger.logDebug(this, "Gasit client by id: "+client.toString());
				String clientInfo="";
				int checkInSeconds=Settings.getInstance().getInt("abonamenteCheckInSeconds");
				switch (currentSubscription.status)
				{
					case 1:
						clientInfo = SubscriptionManager.getInstance().checkValidity(currentSubscription, client, ts, checkInSeconds, card, consumeSedinte);
						publishAccessEventValid(1, dateStr, client, clientInfo, timeExp);
						break;
					case 2:
					 
						clientInfo = SubscriptionManager.getInstance().checkValidity(currentSubscription, client, ts, checkInSeconds, card, consumeSedinte);
						publishAccessEventValid(2, dateStr, client, clientInfo, timeExp);
						break;
					case 3:
						clientInfo = SubscriptionManager.getInstance().checkValidity(currentSubscription, client, ts, checkInSeconds, card, consumeSedinte);
						publishAccessEventValid(3, dateStr, client, clientInfo, timeExp);
						break;
					case 4:
						result=false;
						publishAccessEventValid(4, dateStr, client, null, timeExp);
						break;
				}
				
				if (alertInterface!=null)
					alertInterface.logEntry(client,readerName, now);
				pool.commit(); 
				return result;
				
			
			} catch(SQLException e) { Logger.logException(this, e); try { pool.rollback(); } catch(SQLException e1) { Logger.logException(this, e1); } result=false;} finally { pool.close();}
			return result;
	}
	
	private static void publishAccessEvent(int status,String log,long expires, Client uid) throws SQLException
	{
		Hashtable<String, String>t=new Hashtable<String, String>();
		if (uid!=null) t.put("u",""+uid.getId());
		t.put("s",String.valueOf(status));
		t.put("t",log);
		String str=StringUtils.encode(t);
		Publisher.getInstance().publish("ACCESS_CONTROL_CHANNEL", str, expires);
	}
	private static void publishAccessEventValid(int status,String date,Client client,String info,long expires) throws SQLException
	{
		String clientMsg=date+" "+client.toString();
		if (info!=null)
			clientMsg+=" (valabil "+info+")";
		publishAccessEvent(status, clientMsg, expires, client);
	}

	@Override
	public boolean getResponse(short[] card)
	{
		String rez=SharedHelpers.getCardNumberOnline(card);
		boolean g=getResponse(rez,new java.util.Date());
		return g;
	}

}
