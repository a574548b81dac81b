package ro.ixsanix.acces.devicegateway;

import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class AccessLogicV1Configs implements Serializable, ProguardKeepMethods, ProguardKeepNames
{
	public final static void main(String[] args)
	{
		AccessLogicV1Configs cfg=new AccessLogicV1Configs();
		PrintStream logS=System.out;
		
		cfg.inReaderDevice="turnichet1.reader_IN_dummy";
		cfg.outReaderDevice="turnichet1.reader_OUT_dummy";
		cfg.relayDevice="turnichet1.relay_dummy";
		
		cfg.openRelayInwardsCodes=Arrays.asList(1);
		cfg.openRelayOutwardsCodes=Arrays.asList(2);
		
		cfg.scadeValoareContInwards=true;
		cfg.locations=Arrays.asList("Piscina");
		cfg.idUser=1;
		
		cfg.productIdsForPromotions.put("ADULT", Integer.valueOf(1));
		cfg.productIdsForPromotions.put("COPIL", Integer.valueOf(2));
		cfg.productIdsForPromotions.put("BEBE", Integer.valueOf(3));
		
		logS.println(new GsonBuilder().setPrettyPrinting().create().toJson(cfg));
		
	}
	public static AccessLogicV1Configs readFromFile(String fileName) throws FileNotFoundException
	{
		return new GsonBuilder().create().fromJson(new FileReader(fileName), AccessLogicV1Configs.class);
	}

	
	private Integer idUser;
	private boolean scadeValoareContInwards;
	private List<String> locations;
	private String inReaderDevice;
	private String outReaderDevice;
	private String gateName;
	private String relayDevice;
	private List<Integer> openRelayInwardsCodes;
	private List<Integer> openRelayOutwardsCodes;
	private int secondsForUniquePay=10;
	private double refuseAccesInBelowThreshold=0D;
	private Map<String,Integer> productIdsForPromotions=new Hashtable<String, Integer>();
	private Map<String,Map<String,String>> clientsAccessSchedule;
	private Map<String,Map<String,String>> employeesAccessSchedule;
	//getters and setters
	public Integer getIdUser()
	{
		return idUser;
	}
	public boolean isScadeValoareContInwards()
	{
		return scadeValoareContInwards;
	}
	public List<String> getLocations()
	{
		return locations;
	}
	public Map<String,Integer> getProductIdsForPromotions()
	{
		return productIdsForPromotions;
	}
	public String getInReaderDevice()
	{
		return inReaderDevice;
	}
	public String getOutReaderDevice()
	{
		return outReaderDevice;
	}
	public String getRelayDevice()
	{
		return relayDevice;
	}
	public List<Integer> getOpenRelayInwardsCodes()
	{
		return openRelayInwardsCodes;
	}
	public List<Integer> getOpenRelayOutwardsCodes()
	{
		return openRelayOutwardsCodes;
	}
	public int getSecondsForUniquePay()
	{
		return secondsForUniquePay;
	}
	public void setSecondsForUniquePay(int secondsForUniquePay)
	{
		this.secondsForUniquePay=secondsForUniquePay;
	}
	public double getRefuseAccesInBelowThreshold()
	{
		return refuseAccesInBelowThreshold;
	}
	public void setRefuseAccesInBelowThreshold(double refuseAccesInBelowThreshold)
	{
		this.refuseAccesInBelowThreshold=refuseAccesInBelowThreshold;
	}
	public Map<String, Map<String,String>> getClientsAccessSchedule()
	{
		return clientsAccessSchedule;
	}
	public void setClientsAccessSchedule(Map<String, Map<String,String>> clientsAccessSchedule)
	{
		this.clientsAccessSchedule=clientsAccessSchedule;
	}
	public Map<String, Map<String,String>> getEmployeesAccessSchedule()
	{
		return employeesAccessSchedule;
	}
	public void setEmployeesAccessSchedule(Map<String, Map<String,String>> employeesAccessSchedule)
	{
		this.employeesAccessSchedule=employeesAccessSchedule;
	}
	public String getGateName()
	{
		return gateName;
	}
	public void setGateName(String gateName)
	{
		this.gateName=gateName;
	}
	
}
