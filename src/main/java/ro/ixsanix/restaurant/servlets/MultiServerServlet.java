/*
 * The /system web application's answers to another installation's multi-server screen:
 * /multiservergetdata gives this installation's shift data (XML), /shiftclose closes the shift and
 * /multiservercloseopenorders closes the open orders (both answer OK). Each asks for the web
 * service password (the setting webservicePassword) in the X-Password header; without it the
 * answer is 403.
 */
package ro.ixsanix.restaurant.servlets;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import ro.prinezo.utils.noarch.Logger;
import unnamed.Settings;

public class MultiServerServlet extends HttpServlet
{
	@Override
	protected void doGet(HttpServletRequest request , HttpServletResponse response) throws IOException
	{
		String password = Settings.getInstance().get("webservicePassword");
		if (password == null || !password.equals(request.getHeader("X-Password")))
		{
			response.sendError(HttpServletResponse.SC_FORBIDDEN , "Parola gresita");
			return;
		}
		String path = request.getServletPath();
		String answer;
		try
		{
			if (path.endsWith("/multiservergetdata"))
			{
				answer = ShiftDao.getInstance().dataXml();
				response.setContentType("text/xml; charset=UTF-8");
			}
			else if (path.endsWith("/shiftclose"))
			{
				ShiftDao.getInstance().closeShift();
				answer = "OK";
			}
			else if (path.endsWith("/multiservercloseopenorders"))
			{
				ShiftDao.getInstance().closeOpenOrders();
				answer = "OK";
			}
			else
			{
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR , e.getMessage());
			return;
		}
		if (response.getContentType() == null)
		{
			response.setContentType("text/plain; charset=UTF-8");
		}
		byte[] bytes = answer.getBytes("UTF-8");
		response.setContentLength(bytes.length);
		response.getOutputStream().write(bytes);
	}
}
