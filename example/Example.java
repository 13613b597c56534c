/*
 * Starts the business-layer Spring context from security-context.xml, registers an application, a
 * role and a user under one appcode, then checks the login, issues a ticket, exchanges it for a
 * session and prints that session as JSON. Each step uses objects made by the step before, so the
 * order cannot change.
 */
import com.garnotra.sso.business.biz.LoginBiz;
import com.garnotra.sso.business.biz.SsoApplicationBiz;
import com.garnotra.sso.business.biz.SysRoleBiz;
import com.garnotra.sso.business.biz.SysUserBiz;
import com.garnotra.sso.business.entity.SsoApplication;
import com.garnotra.sso.business.entity.SysRole;
import com.garnotra.sso.business.entity.SysUser;
import com.ync365.sso.service.dto.SessionDTO;
import com.ync365.sso.service.dto.TicketDTO;
import com.ync365.sso.util.JacksonMapperUtil;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 示例：加载业务层容器，建应用、角色与用户，校验登录，签发并兑换 ticket，打印 session
 */
public class Example {

	public static void main(String[] args) {
		// Try-with-resources closes the context, and its beans, when main ends or throws.
		try (ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("security-context.xml")) {
			SsoApplication app = new SsoApplication();
			app.setAppname("示例应用");
			app.setAppcode("example-app");
			ctx.getBean(SsoApplicationBiz.class).insert(app);

			SysRole role = new SysRole();
			role.setName("示例角色");
			role.setAppcode("example-app");
			ctx.getBean(SysRoleBiz.class).insert(role, null);

			SysUser user = new SysUser();
			user.setUserName("zhangsan");
			user.setPassword("secret");
			user.setRealName("张三");
			user.setMobile("13800000000");
			// role.getId() is read only after the role insert; before it nothing had set the id,
			// so it was null.
			ctx.getBean(SysUserBiz.class).insert(user, role.getId(), null);

			LoginBiz loginBiz = ctx.getBean(LoginBiz.class);
			SysUser login = loginBiz.checkUser("zhangsan", "secret", "example-app");
			System.out.println("login: " + login.getRealName());

			TicketDTO ticket = loginBiz.creatTicketDto(login.getId(), null, null);
			SessionDTO session = loginBiz.getTicketByTt(ticket.getTicket(), "example-app", 0);
			System.out.println("session: " + JacksonMapperUtil.beanToJson(session));
		}
	}
}
