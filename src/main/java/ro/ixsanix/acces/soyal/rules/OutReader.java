package ro.ixsanix.acces.soyal.rules;

import unnamed.SharedHelpers;

import java.util.Vector;

import ro.ixsanix.acces.AccesInterface;
import ro.prinezo.utils.noarch.Formatters;

import unnamed.Agent;
import unnamed.AgentManager;
import unnamed.AccessLog;
import unnamed.Subscription;
import unnamed.SubscriptionManager;

public class OutReader extends AccesInterface {

	@Override
	public boolean getResponse(short[] card)
	{
		String rez=SharedHelpers.getCardNumberOnline(card);
		System.out.println(Formatters.TIME_FORMAT_SECS.format(new java.util.Date())+" OutReader: receptionat card:"+rez);
		Agent agent=null;
		if ((agent=AgentManager.getInstance().findByCard(rez)) !=null)
		{
			AccessLog.getInstance().recordExit(agent.id);
		} else {
			Vector<Subscription> subs=SubscriptionManager.getInstance().findByCard(rez);
			if (subs.size()>0)
			{
				Subscription activeSubscription=subs.elementAt(0);
				
				AccessLog.getInstance().recordClientExit(activeSubscription.clientId);
				
			}
		}
		

		return true;
	}
	@Override
	public void setTipAbonamente(Vector<String> tipAbonamente) {
		
	}




}
